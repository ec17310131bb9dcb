#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), run from the project's root.

Puts the AARs' classes on the class path, links the app's and the AARs' resources with Debian's aapt
into target/resources.ap_ with the ids of the committed R classes, writes each AAR's R class from the
final ids, and points Robolectric at the result (com/android/tools/test_config.properties).
Argument: the framework-res.apk that aapt links against.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = sys.argv[1]
T = "target"
MANIFEST = "src/main/AndroidManifest.xml"
COMMITTED = {"com.pelrilio.configff": "src/main/java/com/pelrilio/configff/R.java",
             "androidx.cardview": "src/main/java/androidx/cardview/R.java"}
ANDROID = "http://schemas.android.com/apk/res/android"
AAPT = "http://schemas.android.com/aapt"
# aapt 1 keeps attr at type 0x01; the committed ids have anim there and attr at 0x03.
SWAP = {0x7f01: 0x7f03, 0x7f03: 0x7f01}


def swap(value):
    high = value >> 16
    return (SWAP[high] << 16) | (value & 0xffff) if high in SWAP else value


def unpack_aars():
    """Unzips each AAR once; its classes (and libs/*.jar) go to the class path folder."""
    aars = []
    for folder, classes in (("aars", "classes"), ("test-aars", "test-classes")):
        for aar in sorted(glob.glob(f"{T}/{folder}/*.aar")):
            out = f"{T}/aar/{os.path.basename(aar)[:-4]}"
            if not os.path.exists(out):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                for jar in [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar"):
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            z.extractall(f"{T}/{classes}", [n for n in z.namelist() if not n.startswith("META-INF")])
                if os.path.isdir(f"{out}/res"):
                    make_aapt1_compatible(f"{out}/res")
            if folder == "aars":
                aars.append(out)
    return aars


def make_aapt1_compatible(res):
    """Rewrites the aapt2-only syntax of an AAR's resources into what aapt 1 reads."""
    for path in glob.glob(f"{res}/*/*.xml"):
        kind = os.path.basename(os.path.dirname(path)).split("-")[0]
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text
        if kind == "values":
            new = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        if "aapt:attr" in new:
            new = extract_inline(path, new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def extract_inline(path, text):
    """Moves each <aapt:attr> body to a resource file of its own and refers to it instead."""
    for prefix, uri in (("android", ANDROID), ("aapt", AAPT)):
        ET.register_namespace(prefix, uri)
    root = ET.fromstring(text)
    res, base = os.path.dirname(os.path.dirname(path)), os.path.basename(path)[:-4]
    count = 0
    for parent in root.iter():
        for inline in [c for c in parent if c.tag == f"{{{AAPT}}}attr"]:
            body = next(iter(inline))
            kind = "drawable" if inline.get("name") == "android:drawable" else \
                "interpolator" if inline.get("name") == "android:interpolator" else "animator"
            count += 1
            name = f"{base}_inline_{count}"
            os.makedirs(f"{res}/{kind}", exist_ok=True)
            with open(f"{res}/{kind}/{name}.xml", "w", encoding="utf-8") as f:
                f.write(extract_inline(path, ET.tostring(body, encoding="unicode")))
            parent.remove(inline)
            parent.set(f"{{{ANDROID}}}{inline.get('name').split(':')[1]}", f"@{kind}/{name}")
    return ET.tostring(root, encoding="unicode")


def committed_ids():
    """(type, field name) -> id of the committed R classes, styleables left out."""
    ids = {}
    for path in COMMITTED.values():
        with open(path, encoding="utf-8") as f:
            source = f.read()
        for kind, body in re.findall(r"class (\w+) \{(.*?)\n    \}", source, re.S):
            if kind != "styleable":
                for name, value in re.findall(r"\b(\w+) = (\d+);", body):
                    ids[(kind, name)] = int(value)
    return ids


def defined_resources(res_dirs):
    """(type, field name) -> resource name of every resource the folders define."""
    found = {}
    for res in res_dirs:
        for path in glob.glob(f"{res}/*/*"):
            kind = os.path.basename(os.path.dirname(path)).split("-")[0]
            if kind != "values":
                name = os.path.basename(path).split(".")[0]
                found[(kind, name)] = name
            if path.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                for name in re.findall(r'"@\+id/([\w.]+)"', text):
                    found[("id", name.replace(".", "_"))] = name
                if kind == "values":
                    for tag, attrs in re.findall(r"<([\w-]+)((?:\s+[\w:]+=\"[^\"]*\")*)\s*/?>", text):
                        name = re.search(r'\bname="([^"]+)"', attrs)
                        if not name or tag in ("declare-styleable", "resources", "public", "flag", "enum"):
                            continue
                        item = re.search(r'\btype="(\w+)"', attrs)
                        kind2 = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                        if tag == "item":
                            kind2 = item.group(1) if item else None
                        if kind2 and not name.group(1).startswith("android:"):
                            found[(kind2, name.group(1).replace(".", "_"))] = name.group(1)
    return found


def write_public_xml(res_dirs):
    """Pins the committed ids that exist (aapt 1 follows res/values/public.xml)."""
    defined = defined_resources(res_dirs)
    pins, ids = [], []
    for (kind, field), value in sorted(committed_ids().items(), key=lambda e: e[1]):
        if (kind, field) in defined:
            pins.append(f'    <public type="{kind}" name="{defined[(kind, field)]}" id="0x{swap(value):08x}"/>')
            if kind == "id":
                ids.append(f'    <item type="id" name="{defined[(kind, field)]}"/>')
    if not any(p.startswith('    <public type="anim"') for p in pins):
        first = sorted(name for kind, name in defined if kind == "anim")[0]
        pins.append(f'    <public type="anim" name="{first}" id="0x7f030000"/>')
    os.makedirs(f"{T}/public-res/values", exist_ok=True)
    with open(f"{T}/public-res/values/public.xml", "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "\n".join(ids + pins) + "\n</resources>\n")


def swap_value(data, at):
    """Swaps the id in the Res_value at `at` when it refers to a resource or an attribute."""
    if data[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", data, at + 4, swap(struct.unpack_from("<I", data, at + 4)[0]))


def swap_table(data):
    """Swaps types 0x01 and 0x03 of the app's package in resources.arsc."""
    header = struct.unpack_from("<H", data, 2)[0]
    at = header
    while at < len(data):
        kind, head, size = struct.unpack_from("<HHI", data, at)
        if kind == 0x0200:
            type_strings = at + struct.unpack_from("<I", data, at + 8 + 4 + 256)[0]
            offsets = type_strings + struct.unpack_from("<H", data, type_strings + 2)[0]
            first, third = struct.unpack_from("<I", data, offsets)[0], struct.unpack_from("<I", data, offsets + 8)[0]
            struct.pack_into("<I", data, offsets, third)
            struct.pack_into("<I", data, offsets + 8, first)
            chunk = at + head
            while chunk < at + size:
                ckind, chead, csize = struct.unpack_from("<HHI", data, chunk)
                if ckind in (0x0201, 0x0202) and data[chunk + 8] in (1, 3):
                    data[chunk + 8] = 4 - data[chunk + 8]
                if ckind == 0x0201:
                    swap_entries(data, chunk, chead)
                chunk += csize
        at += size


def swap_entries(data, chunk, head):
    count, start = struct.unpack_from("<II", data, chunk + 12)
    for i in range(count):
        offset = struct.unpack_from("<I", data, chunk + head + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = chunk + start + offset
        size, flags = struct.unpack_from("<HH", data, entry)
        if flags & 1:
            parent, maps = struct.unpack_from("<II", data, entry + 8)
            struct.pack_into("<I", data, entry + 8, swap(parent))
            for m in range(maps):
                item = entry + size + 12 * m
                struct.pack_into("<I", data, item, swap(struct.unpack_from("<I", data, item)[0]))
                swap_value(data, item + 4)
        else:
            swap_value(data, entry + size)


def swap_xml(data):
    """Swaps the ids in a compiled XML file's resource map and typed values."""
    at = struct.unpack_from("<H", data, 2)[0]
    while at < len(data):
        kind, head, size = struct.unpack_from("<HHI", data, at)
        if kind == 0x0180:
            for item in range(at + head, at + size, 4):
                struct.pack_into("<I", data, item, swap(struct.unpack_from("<I", data, item)[0]))
        elif kind == 0x0102:
            ext = at + head
            start, attr_size, count = struct.unpack_from("<HHH", data, ext + 8)
            for i in range(count):
                swap_value(data, ext + start + attr_size * i + 12)
        elif kind == 0x0104:
            swap_value(data, at + head + 4)
        at += size


def link(aars):
    res_dirs = ["src/main/res"] + [f"{a}/res" for a in aars if os.path.isdir(f"{a}/res")]
    write_public_xml(res_dirs)
    apk, symbols = f"{T}/resources.ap_", f"{T}/symbols"
    os.makedirs(symbols, exist_ok=True)
    os.makedirs(f"{T}/aapt-r", exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", MANIFEST,
               "-I", FRAMEWORK, "-J", f"{T}/aapt-r", "--output-text-symbols", symbols, "-F", apk + ".tmp",
               "-S", f"{T}/public-res"]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)
    with zipfile.ZipFile(apk + ".tmp") as source, zipfile.ZipFile(apk, "w") as target:
        for info in source.infolist():
            data = bytearray(source.read(info))
            if info.filename == "resources.arsc":
                swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            target.writestr(info, bytes(data))
    os.remove(apk + ".tmp")
    with open(f"{symbols}/R.txt", encoding="utf-8") as f:
        text = re.sub(r"0x7f0([13])", lambda m: "0x7f0" + ("3" if m.group(1) == "1" else "1"), f.read())
    return {tuple(line.split(" ", 3)[1:3]): line.split(" ", 3)[3] for line in text.splitlines()}


def write_r_classes(aars, final):
    out = f"{T}/generated-sources/r"
    shutil.rmtree(out, ignore_errors=True)
    for aar in aars:
        if not os.path.exists(f"{aar}/R.txt") or os.path.getsize(f"{aar}/R.txt") == 0:
            continue
        with open(f"{aar}/AndroidManifest.xml", encoding="utf-8") as f:
            package = re.search(r'package="([\w.]+)"', f.read()).group(1)
        if package in COMMITTED:
            continue
        classes = {}
        with open(f"{aar}/R.txt", encoding="utf-8") as f:
            for line in f:
                java_type, kind, name = line.split()[:3]
                if (kind, name) in final:
                    value = final[(kind, name)]
                    classes.setdefault(kind, []).append(f"        public static {java_type} {name} = {value};")
        body = "".join(f"    public static final class {kind} {{\n" + "\n".join(fields) + "\n    }\n"
                       for kind, fields in sorted(classes.items()))
        os.makedirs(f"{out}/{package.replace('.', '/')}", exist_ok=True)
        with open(f"{out}/{package.replace('.', '/')}/R.java", "w", encoding="utf-8") as f:
            f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def check_committed(final):
    wrong = [f"{kind}.{name}" for (kind, name), value in committed_ids().items()
             if (kind, name) in final and int(final[(kind, name)], 16) != value]
    if wrong:
        sys.exit("packaged ids differ from the committed R classes: " + ", ".join(wrong))


def robolectric_config():
    os.makedirs(f"{T}/test-classes/com/android/tools", exist_ok=True)
    os.makedirs(f"{T}/tmp", exist_ok=True)
    with open(f"{T}/test-classes/com/android/tools/test_config.properties", "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={os.path.abspath(MANIFEST)}\n"
                f"android_resource_apk={os.path.abspath(T)}/resources.ap_\n"
                "android_custom_package=com.pelrilio.configff\n")


aars = unpack_aars()
final = link(aars)
check_committed(final)
write_r_classes(aars, final)
robolectric_config()
