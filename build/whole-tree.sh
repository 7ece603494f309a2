#!/usr/bin/env bash
# Compiles the whole tree (library internals aside, the work-in-progress list included) and prints
# what is still missing: first kotlinc's errors, then javac's with the Kotlin files left aside
# (javac then also names the classes that only the Kotlin files declare).
cd "$(dirname "$0")/.."
echo "== Kotlin files (kotlinc)"
mvn -q -Pwhole-tree compile 2>&1 | sed 's/\x1b\[[0-9;]*m//g' | grep -E '^\[ERROR\] /.*\.kt: ' | sed -E 's#/[^ ]*/target/src/#src/main/java/#' | sort -u
echo "== Java files (javac)"
mvn -q -Pwhole-tree,java-only compile 2>&1 | sed 's/\x1b\[[0-9;]*m//g' | grep -E '^\[ERROR\] /.*\.java' | sed -E 's#/[^ ]*/target/src/#src/main/java/#' | sort -u
exit 0
