#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run at generate-sources.

Unpacks each AAR that copy-dependencies put in target/aars (classes into target/classes, or
target/test-classes for test-only ones), merges the AAR manifests into the app's, compiles and links
the resources with Debian's aapt2 against Debian's framework-res.apk, writes R for fenretia.in and
for every library package whose classes use their own R, and points Robolectric at the linked apk.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'fenretia.in'
TEST_ONLY = ('monitor-',)

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
work = os.path.join(target, 'aapt')
unpacked = os.path.join(work, 'aars')
gen = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', TOOLS)


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))


def unpack(aar):
    """Unpacks an AAR once; its classes go onto the main or the test class path."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    marker = os.path.join(out, '.done')
    into = test_classes if name.startswith(TEST_ONLY) else classes
    if not os.path.exists(marker) or not os.path.exists(os.path.join(into, '.aars', name)):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(into, [n for n in z.namelist() if not n.startswith('META-INF/')])
        os.makedirs(os.path.join(into, '.aars'), exist_ok=True)
        open(os.path.join(into, '.aars', name), 'w').close()
        open(marker, 'w').close()
    return name, out


def compile_library_resources(name, out):
    res = os.path.join(out, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    flat = os.path.join(work, 'lib-' + name + '.zip')
    if not os.path.exists(flat):
        run('aapt2', 'compile', '--dir', res, '-o', flat)
    return flat


def expand(value, package):
    value = value.replace('${applicationId}', APP_PACKAGE)
    return package + value if value.startswith('.') else value


def merge_manifests(libraries):
    """Adds the libraries' permissions and components to the app's manifest."""
    tree = ET.parse(os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
    root = tree.getroot()
    application = root.find('application')
    name_attr = '{%s}name' % ANDROID
    seen = {(e.tag, e.get(name_attr)): e for e in list(root) + list(application)}
    for out in libraries:
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if not os.path.exists(manifest):
            continue
        lib = ET.parse(manifest).getroot()
        package = lib.get('package', '')
        elements = [(root, e) for e in lib if e.tag in ('uses-permission', 'permission')]
        lib_app = lib.find('application')
        if lib_app is not None:
            elements += [(application, e) for e in lib_app]
        for parent, element in elements:
            for e in element.iter():
                for key in list(e.attrib):
                    if key.startswith('{%s}' % TOOLS):
                        del e.attrib[key]
                    else:
                        e.set(key, expand(e.get(key), package))
            key = (element.tag, element.get(name_attr))
            if key[1] is not None and key in seen:
                # A component that several libraries declare, such as Firebase's discovery
                # service, keeps the meta-data of each.
                have = {(c.tag, c.get(name_attr)) for c in seen[key]}
                seen[key].extend(c for c in element if (c.tag, c.get(name_attr)) not in have)
                continue
            seen[key] = element
            parent.append(element)
    merged = os.path.join(work, 'AndroidManifest.xml')
    tree.write(merged, encoding='utf-8', xml_declaration=True)
    return merged


def read_symbols(path):
    """R.txt lines as {(type, name): line}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = parts
    return symbols


def write_library_r(package, wanted, app_symbols):
    by_type = {}
    for key in sorted(wanted):
        if key in app_symbols:
            by_type.setdefault(key[0], []).append(app_symbols[key])
    if not by_type:
        return
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind, entries in sorted(by_type.items()):
        lines.append('  public static final class %s {' % kind)
        for java_type, _, name, value in entries:
            value = value.strip()
            if java_type == 'int[]':
                value = value.replace('{', '{ ').strip()
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    os.makedirs(unpacked, exist_ok=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libraries = [unpack(os.path.join(aars, a)) for a in sorted(os.listdir(aars)) if a.endswith('.aar')]
    main_libraries = [(n, o) for n, o in libraries if not n.startswith(TEST_ONLY)]
    flats = [f for f in (compile_library_resources(n, o) for n, o in main_libraries) if f]
    app_flat = os.path.join(work, 'app.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run('aapt2', 'compile', '--dir', os.path.join(base, 'src', 'main', 'res'), '-o', app_flat)
    merged = merge_manifests([o for _, o in main_libraries])
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(work, 'resources.ap_')
    symbols = os.path.join(work, 'R.txt')
    link = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', merged, '--auto-add-overlay',
            '--java', gen, '--custom-package', APP_PACKAGE, '--output-text-symbols', symbols, '-o', apk]
    for flat in flats + [app_flat]:
        link += ['-R', flat]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        link += ['-A', assets]
    run(*link)
    app_symbols = read_symbols(symbols)
    packages = {}
    for _, out in main_libraries:
        r_txt = os.path.join(out, 'R.txt')
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(r_txt) and os.path.exists(manifest):
            package = ET.parse(manifest).getroot().get('package')
            packages.setdefault(package, set()).update(read_symbols(r_txt))
    for package, wanted in packages.items():
        if package != APP_PACKAGE:
            write_library_r(package, wanted, app_symbols)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, merged, APP_PACKAGE))


if __name__ == '__main__':
    main()
