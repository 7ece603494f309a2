#!/usr/bin/env bash
# Compiles the whole tree (library internals aside, the work-in-progress list included) and prints
# what is still missing: first kotlinc's errors, then javac's with the Kotlin files left aside
# (javac then also names the classes that only the Kotlin files declare).
cd "$(dirname "$0")/.."
echo "== Kotlin files (kotlinc)"
mvn -q -Pwhole-tree compile 2>&1 | sed 's/\x1b\[[0-9;]*m//g' | grep -E '^\[ERROR\] /.*\.kt: ' | sed -E 's#/[^ ]*/target/src/#src/main/java/#' | sort -u
echo "== Java files (javac)"
mvn -q -Pwhole-tree,java-only compile 2>&1 | sed 's/\x1b\[[0-9;]*m//g' \
    | awk '/^\[ERROR\] \/.*\.java/ {if (e) print e; e=$0; next} /^  symbol:/ && e {sub(/^ +/, ""); e=e " (" $0 ")"; next} {if (e) print e; e=""} END {if (e) print e}' \
    | sed -E 's#/[^ ]*/target/src/#src/main/java/#' | sort -u
exit 0
