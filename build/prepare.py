#!/usr/bin/env python3
"""Android steps of the Maven build, run in its initialize phase (see pom.xml).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes into target/classes,
   its res/ (rewritten for Debian's aapt v1) into target/aar-res.
2. Runs aapt on the manifest, the app's res and the libraries' res: R.java for the app and every
   library package into target/generated-sources/r, the resource package into target/app.ap_,
   and the config that tells Robolectric where they are.
3. Lays the sources to compile into target/src: src/main/java and stubs/, less the files that
   build/excluded-library.txt names (and a work-in-progress list build/excluded-wip.txt, if there
   is one, unless --whole-tree).

Usage: python3 build/prepare.py BASEDIR [--whole-tree]
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 and not sys.argv[1].startswith("--") else ".")
whole_tree = "--whole-tree" in sys.argv
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
src_out = os.path.join(target, "src")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


def qualifier_too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text, macros, known):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body, seen, lines = m.group(2), set(), []
        for attr in re.findall(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", body, re.S):
            name = re.search(r"name=\"([^\"]+)\"", attr).group(1)
            if name.startswith("android:"):
                if name[8:] not in known:
                    attr = '<attr name="android_%s" format="reference|string|float|integer|boolean|color|dimension"/>' % name[8:]
                else:
                    attr = re.sub(r"\s*format=\"[^\"]*\"", "", attr)
            if name not in seen:
                seen.add(name)
                lines.append(attr)
        return m.group(1) + "\n".join(lines) + m.group(3)

    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    # style items naming framework attributes that API 29 lacks
    text = re.sub(r"<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def rewrite_xml(text, known):
    # attributes of the framework that API 29 lacks, and forward @id references
    text = re.sub(r"\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text.replace("\"@id/", "\"@+id/")


def unpack_aars():
    os.makedirs(classes, exist_ok=True)
    known = None
    libs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(aars, name)
        lib = name[:-4]
        stamp = os.path.join(aar_res, lib + ".stamp")
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            libs.append((lib, package, has_res))
            if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
                continue
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as jar_data, zipfile.ZipFile(jar_data) as jar:
                        for member in jar.namelist():
                            if not member.startswith("META-INF/") or member.startswith("META-INF/services/") or member.endswith(".kotlin_module"):
                                jar.extract(member, classes)
            res_dir = os.path.join(aar_res, lib, "res")
            shutil.rmtree(os.path.join(aar_res, lib), ignore_errors=True)
            if has_res:
                if known is None:
                    known = framework_attrs()
                texts = {n: z.read(n) for n in z.namelist() if n.startswith("res/") and not n.endswith("/")}
                macros = {}
                for n, data in texts.items():
                    if n.startswith("res/values"):
                        for k, v in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", data.decode("utf-8")):
                            macros[k] = v
                for n, data in texts.items():
                    folder = n.split("/")[1]
                    if qualifier_too_new(folder):
                        continue
                    out = os.path.join(aar_res, lib, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    if n.endswith(".xml"):
                        text = data.decode("utf-8")
                        for k, v in macros.items():
                            text = text.replace("@macro/" + k, v)
                        if folder.startswith("values"):
                            text = rewrite_values(text, macros, known)
                        else:
                            text = rewrite_xml(text, known)
                        data = text.encode("utf-8")
                    with open(out, "wb") as f:
                        f.write(data)
        os.makedirs(aar_res, exist_ok=True)
        open(stamp, "w").close()
    return libs


def run_aapt(libs):
    os.makedirs(gen, exist_ok=True)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    packages = []
    for lib, package, has_res in libs:
        if has_res:
            cmd += ["-S", os.path.join(aar_res, lib, "res")]
        if package not in packages:
            packages.append(package)
    cmd += ["--extra-packages", ":".join(packages), "-I", FRAMEWORK, "-J", gen,
            "-F", os.path.join(target, "app.ap_")]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed")
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app.locator_official\n"
                % (os.path.join(target, "app.ap_"), manifest))


def excluded(list_name):
    path = os.path.join(base, "build", list_name)
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {line.split("#")[0].strip() for line in f if line.split("#")[0].strip()}


def lay_sources():
    skip = excluded("excluded-library.txt") | (set() if whole_tree else excluded("excluded-wip.txt"))
    shutil.rmtree(src_out, ignore_errors=True)
    for root_dir in (os.path.join(base, "src", "main", "java"), os.path.join(base, "stubs")):
        for folder, _, files in os.walk(root_dir):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, root_dir)
                if not name.endswith((".java", ".kt")) or rel in skip:
                    continue
                out = os.path.join(src_out, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(path, out)


libraries = unpack_aars()
run_aapt(libraries)
lay_sources()
