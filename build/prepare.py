#!/usr/bin/env python3
"""Runs at generate-sources (maven-antrun). Lays out what javac and kotlinc compile:
1. jetifies the support-library AARs (uCrop), unzips each AAR's classes (and libs/*.jar) into target/classes, test-only AARs into target/test-classes,
   and copies its res/ with the rewrites Debian's aapt2 (framework API 29) needs;
2. runs aapt2 over src/main/res and the AARs' res: R.java for the app's R packages and each AAR's package,
   and target/resources.ap_ for Robolectric;
3. compiles the R files into target/classes (again only when they change), and fills target/src with
   src/main/java less build/excluded-sources.txt, plus stubs/.
Class files in target/classes that no library brought are removed, so a file taken out of the build
leaves nothing behind."""
import hashlib, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_classes(aar, dest, listing):
    z = zipfile.ZipFile(aar)
    jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
    for j in jars:
        inner = zipfile.ZipFile(io.BytesIO(z.read(j)))
        for n in inner.namelist():
            if n.endswith('/'):
                continue
            if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(inner.read(n))
            listing.append(n)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def dedupe_attrs(m):
    seen, out = set(), []
    for part in re.split(r'(<attr\b[^>]*?/>)', m.group(0)):
        a = re.match(r'<attr\b[^>]*?name="([^"]+)"', part)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(part)
    return ''.join(out)


def rewrite_res(resdir):
    macros = {}
    for d, _, fs in os.walk(resdir):
        for fn in fs:
            if fn.endswith('.xml'):
                txt = open(os.path.join(d, fn), encoding='utf-8').read()
                for m in MACRO.finditer(txt):
                    macros[m.group(1)] = m.group(2).strip()
    for d in list(os.listdir(resdir)):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(resdir, d))
    for d, _, fs in os.walk(resdir):
        values = os.path.basename(d).startswith('values')
        for fn in fs:
            p = os.path.join(d, fn)
            if not fn.endswith('.xml'):
                continue
            txt = open(p, encoding='utf-8').read()
            new = MACRO.sub('', txt)
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            new = re.sub(r'<id\s+name=', '<item type="id" name=', new)
            new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'@android:color/system_[a-z0-9_]+', '#808080', new)
            if values:
                new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_attrs, new, flags=re.S)
                new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                new = new.replace('"@id/', '"@+id/')
                new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
                new = re.sub(r'\s+app:lStar="[^"]*"', '', new)
            if new != txt:
                open(p, 'w', encoding='utf-8').write(new)


def prepare_aars():
    lib_classes = os.path.join(T, 'lib-classes.txt')
    aar_dir = os.path.join(T, 'aar-x')
    os.makedirs(aar_dir, exist_ok=True)
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    listing = []
    done_marker = os.path.join(aar_dir, 'done.txt')
    aars = sorted(f for f in os.listdir(os.path.join(T, 'aars')) if f.endswith('.aar'))
    test_dir = os.path.join(T, 'test-aars')
    test_aars = sorted(f for f in os.listdir(test_dir) if f.endswith('.aar')) if os.path.isdir(test_dir) else []
    marker = '\n'.join(aars + ['--'] + test_aars)
    if os.path.exists(done_marker) and open(done_marker).read() == marker:
        listing = open(lib_classes).read().split('\n')
    else:
        for a in aars:
            src = os.path.join(T, 'aars', a)
            unzip_classes(src, os.path.join(T, 'classes'), listing)
            out = os.path.join(aar_dir, a[:-4])
            shutil.rmtree(out, ignore_errors=True)
            z = zipfile.ZipFile(src)
            for n in z.namelist():
                if (n.startswith('res/') or n == 'AndroidManifest.xml') and not n.endswith('/'):
                    z.extract(n, out)
            if os.path.isdir(os.path.join(out, 'res')):
                rewrite_res(os.path.join(out, 'res'))
        for a in test_aars:
            if a not in aars:
                unzip_classes(os.path.join(test_dir, a), os.path.join(T, 'test-classes'), [])
        open(lib_classes, 'w').write('\n'.join(listing))
        open(done_marker, 'w').write(marker)
    packages, resdirs = [], []
    for a in aars:
        out = os.path.join(aar_dir, a[:-4])
        man = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
            if m:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            resdirs.append(os.path.join(out, 'res'))
    return packages, resdirs, listing


def compile_r(gen):
    """javac the R files once per change of their text (they are most of what javac would hold in memory)."""
    out = os.path.join(T, 'r-classes')
    files = sorted(os.path.join(d, fn) for d, _, fs in os.walk(gen) for fn in fs if fn.endswith('.java'))
    h = hashlib.md5()
    for f in files:
        h.update(open(f, 'rb').read())
    stamp = os.path.join(out, 'hash.txt')
    fresh = not (os.path.exists(stamp) and open(stamp).read() == h.hexdigest())
    if fresh:
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        args = os.path.join(T, 'r-files.txt')
        open(args, 'w').write('\n'.join(files))
        subprocess.run(['javac', '-J-Xmx8g', '-nowarn', '-d', out, '@' + args], check=True)
        open(stamp, 'w').write(h.hexdigest())
    listing = []
    for d, _, fs in os.walk(out):
        for fn in fs:
            if fn.endswith('.class'):
                rel = os.path.relpath(os.path.join(d, fn), out)
                dst = os.path.join(T, 'classes', rel)
                if fresh or not os.path.exists(dst):
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copy2(os.path.join(d, fn), dst)
                listing.append(rel)
    return listing


def app_r_packages(java_root):
    pk = set()
    imp = re.compile(r'^import\s+([\w.]+)\.R;?\s*$', re.M)
    use = re.compile(r'(?<![\w.])R\.(id|layout|drawable|string|color|dimen|style|anim|mipmap|attr|raw|styleable|array|font|xml|menu|plurals|integer|bool|animator)\.')
    pkg = re.compile(r'^package\s+([\w.]+)', re.M)
    fq = re.compile(r'(?<![\w.])((?:[a-z]\w*\.)+[a-z]\w*)\.R\.(?:id|layout)\.')
    for d, _, fs in os.walk(java_root):
        for fn in fs:
            if fn.endswith(('.java', '.kt')):
                txt = open(os.path.join(d, fn), encoding='utf-8', errors='replace').read()
                imports = imp.findall(txt)
                pk.update(imports)
                # fully qualified uses (the data binding mappers name com.x.R.layout.y)
                pk.update(q for q in fq.findall(txt) if os.path.isdir(os.path.join(java_root, q.replace('.', '/'))))
                if not imports and use.search(txt):
                    m = pkg.search(txt)
                    if m:
                        pk.add(m.group(1))
    return pk


def aapt2_compile(resdir, out):
    r = subprocess.run(['aapt2', 'compile', '--dir', resdir, '-o', out], capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt2 compile failed: ' + resdir)
    return out


def run_aapt(packages, resdirs):
    gen = os.path.join(T, 'gen-r')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    res = os.path.join(ROOT, 'src/main/res')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--manifest', manifest, '-I', FRAMEWORK]
    # later overlays win: the first AAR on aapt's old -S list last, the app's own res over all
    for r in reversed(resdirs):
        cmd += ['-R', aapt2_compile(r, r + '.zip')]
    if os.path.isdir(res):
        cmd += ['-R', aapt2_compile(res, os.path.join(T, 'res.zip'))]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--java', gen, '-o', os.path.join(T, 'resources.ap_'), '--extra-packages', ':'.join(sorted(packages))]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt2 link failed')
    return gen


def copy_tree(src, dst, skip=()):
    for d, _, fs in os.walk(src):
        for fn in fs:
            if not fn.endswith(('.java', '.kt')):
                continue
            p = os.path.join(d, fn)
            if os.path.relpath(p, ROOT) in skip:
                continue
            out = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(p, out)


def jetify_processor():
    # ARouter's processor (arouter-compiler 1.5.2) takes only framework and support-library Fragments; AndroidX
    # builds run it through Jetifier. Same here: its jars (target/processor) merge into one jar in which the
    # support Fragment's name reads as AndroidX's.
    old, new = b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'
    src, seen = os.path.join(T, 'processor'), set()
    with zipfile.ZipFile(os.path.join(T, 'arouter-processor.jar'), 'w') as out:
        for jar in sorted(os.listdir(src)):
            z = zipfile.ZipFile(os.path.join(src, jar))
            for n in z.namelist():
                if n in seen or n.endswith('/'):
                    continue
                seen.add(n)
                data = z.read(n)
                if n.endswith('.class'):
                    data = data.replace(b'\x01' + len(old).to_bytes(2, 'big') + old, b'\x01' + len(new).to_bytes(2, 'big') + new)
                out.writestr(n, data)


def jetify_router():
    # arouter-api 1.5.2 starts activities through the support ActivityCompat and hands the route's extras only to
    # framework and support Fragments; as Jetifier does, those names read as AndroidX's (again on each build).
    p = os.path.join(T, 'classes/com/alibaba/android/arouter/launcher/_ARouter.class')
    data = open(p, 'rb').read()
    for old, new in ((b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
                     (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat')):
        data = data.replace(b'\x01' + len(old).to_bytes(2, 'big') + old, b'\x01' + len(new).to_bytes(2, 'big') + new)
    open(p, 'wb').write(data)


def jetify_aars():
    # uCrop (served only on the support library) goes through Jetifier's processor as an Android build's
    # Jetifier does: build/Jetify.java writes the AndroidX AAR once (target/jetified), which stands in target/aars
    # in place of the served one (and in target/test-aars, which lists the runtime AARs too).
    cache = os.path.join(T, 'jetified')
    os.makedirs(cache, exist_ok=True)
    cp = os.pathsep.join(os.path.join(T, 'jetifier', j) for j in sorted(os.listdir(os.path.join(T, 'jetifier'))))
    for aars in (os.path.join(T, 'aars'), os.path.join(T, 'test-aars')):
        for a in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
            if a.startswith(JETIFY) and a.endswith('.aar'):
                out = os.path.join(cache, a[:-4] + '-jetified.aar')
                if not os.path.exists(out):
                    subprocess.run(['java', '-cp', cp, os.path.join(ROOT, 'build', 'Jetify.java'), os.path.join(aars, a), out], check=True)
                shutil.copy2(out, aars)
                os.remove(os.path.join(aars, a))


JETIFY = ('ucrop-',)


def main():
    java = os.path.join(ROOT, 'src/main/java')
    jetify_processor()
    jetify_aars()
    packages, resdirs, listing = prepare_aars()
    jetify_router()
    excluded = set()
    lst = os.path.join(ROOT, 'build/excluded-sources.txt')
    if os.path.exists(lst):
        for line in open(lst, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    packages = set(packages) | app_r_packages(java)
    # a package whose R the sources hold already (com.obvalia.web) keeps that one
    packages = {p for p in packages if 'src/main/java/' + p.replace('.', '/') + '/R.java' in excluded
                or not os.path.exists(os.path.join(java, p.replace('.', '/'), 'R.java'))}
    gen = run_aapt(packages, resdirs)
    keep = set(listing) | set(compile_r(gen))
    classes = os.path.join(T, 'classes')
    for d, _, fs in os.walk(classes):
        for fn in fs:
            rel = os.path.relpath(os.path.join(d, fn), classes)
            if rel not in keep:
                os.remove(os.path.join(d, fn))
    src = os.path.join(T, 'src')
    shutil.rmtree(src, ignore_errors=True)
    copy_tree(java, src, excluded)
    if os.path.isdir(os.path.join(ROOT, 'stubs')):
        copy_tree(os.path.join(ROOT, 'stubs'), src)


if __name__ == '__main__':
    main()
