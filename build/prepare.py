#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): the build set, the AARs' classes, R and the resource apk.

1. Links every source under src/main/java that build-excludes.txt does not list into target/buildset.
2. Unpacks each AAR on the class path (target/aars.txt, target/test-aars.txt) and puts its classes
   into target/classes (test-only AARs into target/test-classes).
3. Runs Debian's aapt over src/main/res and the AARs' res (copied with the rewrites aapt v1 needs):
   target/generated-sources/r holds R for the app and for each library package, target/resources.ap_
   is the resource apk that Robolectric reads (with the AARs' assets).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
PACKAGE = 'com.galnodex.ctl_droid_wrap'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def build_set():
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(TARGET, 'buildset')
    excluded = set()
    with open(os.path.join(ROOT, 'build-excludes.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    wanted = {}
    for dirpath, _, files in os.walk(src):
        for name in files:
            if name.endswith(('.java', '.kt')):
                path = os.path.join(dirpath, name)
                rel = os.path.relpath(path, ROOT)
                if rel not in excluded and os.path.dirname(rel) + '/' not in excluded:
                    wanted[os.path.relpath(path, src)] = path
    # keep links that stand, drop the rest, so that the compilers' stale checks still work
    for dirpath, _, files in os.walk(dst):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), dst)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, name))
    for rel, path in wanted.items():
        link = os.path.join(dst, rel)
        if not os.path.islink(link):
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(path, link)


def aar_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def unpack(aar, classes_dir):
    base = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, 'aar', base)
    stamp = os.path.join(out, '.unpacked')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        subprocess.run(['unzip', '-qo', aar, '-d', out], check=True)
        open(stamp, 'w').close()
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    os.makedirs(classes_dir, exist_ok=True)
    for jar in jars:
        if os.path.exists(jar):
            rc = subprocess.run(['unzip', '-qqo', jar, '-x', 'META-INF/MANIFEST.MF', '-d', classes_dir], stderr=subprocess.DEVNULL).returncode
            if rc not in (0, 1, 11):  # 11: nothing but the manifest
                sys.exit('unzip %s failed: %d' % (jar, rc))
    return out


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID_TAG2 = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"|<attr\s+format="[^"]*"\s+(name="android:[^"]+")')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%)\s*</dimen>')
VERSIONED = re.compile(r'-v(\d+)$')


def copy_res(res, out):
    """Copies an AAR's res folder, rewritten where aapt v1 reads aapt2's forms differently."""
    fractions = set()
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(res, folder)):
                fractions.update(PERCENT_DIMEN.findall(open(os.path.join(res, folder, name), encoding='utf-8').read()))
    fractions = {name for name, _ in fractions}
    for folder in os.listdir(res):
        m = VERSIONED.search(folder)
        if m and int(m.group(1)) > 29:
            continue
        src = os.path.join(res, folder)
        dst = os.path.join(out, folder)
        os.makedirs(dst, exist_ok=True)
        for name in os.listdir(src):
            s, d = os.path.join(src, name), os.path.join(dst, name)
            if not name.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = ID_TAG2.sub(r'<item type="id" name="\1"/>', text)
                text = ANDROID_ATTR_FORMAT.sub(lambda m: m.group(1) or '<attr ' + m.group(2), text)
                text = PERCENT_DIMEN.sub(r'<item name="\1" type="fraction">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            for name in fractions:
                text = text.replace('@dimen/%s<' % name, '@fraction/%s<' % name).replace('"@dimen/%s"' % name, '"@fraction/%s"' % name)
            open(d, 'w', encoding='utf-8').write(text)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def app_res(out):
    """src/main/res with navigation graphs as xml resources (aapt v1 has no navigation type)."""
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), out)
    nav = os.path.join(out, 'navigation')
    graphs = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(out, 'xml'), exist_ok=True)
        for name in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, name), os.path.join(out, 'xml', name))
            graphs.append(name[:-4])
        os.rmdir(nav)
    return graphs


def symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, entries, app_symbols, gen, extra='', final=''):
    types = {}
    for kind, name in entries:
        if (kind, name) in app_symbols:
            types.setdefault(kind, []).append(name)
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(types):
        lines.append('  public static final class %s {' % kind)
        for name in types[kind]:
            jtype, value = app_symbols[(kind, name)]
            lines.append('    public static %s%s %s = %s;' % (final, jtype, name, value))
        lines.append('  }')
    lines.append(extra + '}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def resources(aars):
    gen = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    work = os.path.join(TARGET, 'res')
    os.makedirs(work, exist_ok=True)
    graphs = app_res(os.path.join(work, 'app'))
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
            '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
            '-S', os.path.join(work, 'app')]
    libraries = []
    for aar in aars:
        res = os.path.join(aar, 'res')
        name = os.path.basename(aar)
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(work, 'lib', name)
            if not os.path.exists(os.path.join(work, 'lib', name + '.copied')):
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out)
                copy_res(res, out)
                open(os.path.join(work, 'lib', name + '.copied'), 'w').close()
            args += ['-S', out]
        if os.path.isdir(os.path.join(aar, 'assets')):
            args += ['-A', os.path.join(aar, 'assets')]
        rtxt = os.path.join(aar, 'R.txt')
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            libraries.append((manifest_package(manifest), rtxt))
    args += ['-J', os.path.join(work, 'java'), '--output-text-symbols', work,
             '-F', os.path.join(TARGET, 'resources.ap_')]
    shutil.rmtree(os.path.join(work, 'java'), ignore_errors=True)
    os.makedirs(os.path.join(work, 'java'))
    subprocess.run(args, check=True)
    app_symbols = symbols(os.path.join(work, 'R.txt'))
    nav = ''
    if graphs:
        nav = '  public static final class navigation {\n' + ''.join(
            '    public static final int %s = %s;\n' % (g, app_symbols[('xml', g)][1]) for g in graphs) + '  }\n'
    write_r(PACKAGE, list(app_symbols), app_symbols, gen, nav, 'final ')
    done = {PACKAGE}
    for package, rtxt in libraries:
        if package and package not in done:
            done.add(package)
            write_r(package, list(symbols(rtxt)), app_symbols, gen)


def main():
    build_set()
    aars = [unpack(a, os.path.join(TARGET, 'classes')) for a in aar_list('aars.txt')]
    for a in aar_list('test-aars.txt'):
        unpack(a, os.path.join(TARGET, 'test-classes'))
    resources(aars)


if __name__ == '__main__':
    main()
