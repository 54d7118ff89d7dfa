#!/usr/bin/env python3
"""The build's resource step (build/prepare.py calls it after the sources and the AARs' classes).

1. Each AAR's res/ (target/aars) is prepared for aapt2 2.19 into target/res/lib/<aar>/res: every
   <macro> is written into the values that name @macro/..., and dropped; folders qualified -v30 and
   up are dropped (they name API 31+ framework resources); <attr name="android:lStar"/> in a
   styleable becomes <attr name="android_lStar" format="float"/>. Then aapt2 compile, one zip each.
2. src/main/res is compiled the same way (target/res/flat/app.zip).
3. target/res/stable-ids.txt: the R values that the sources hold as numbers (the *Ids, *Res,
   *Resources classes, and the bare numbers that build/literal-ids.txt names), so that each name
   keeps the id the code already uses. Conflicts are
   resolved the same way every time and listed in target/res/stable-ids-conflicts.txt.
4. aapt2 link against Debian's framework-res.apk (the app's res overlay the libraries'):
   target/resources.apk and its symbols; from those, R.java in target/generated-sources/r for the
   app (whole), for each other package whose R the sources name (the names the sources use) and
   for each library (the names of its R.txt). The ids are final: the sources use them in
   annotations and case labels.
5. com/android/tools/test_config.properties in target/test-classes, for Robolectric.
Each step is skipped while its inputs keep their timestamps.
"""
import collections, hashlib, json, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
work = os.path.join(target, 'res')
aars_dir = os.path.join(target, 'aars')
java_src = os.path.join(root, 'src', 'main', 'java')
app_res = os.path.join(root, 'src', 'main', 'res')
app_assets = os.path.join(root, 'src', 'main', 'assets')
manifest_src = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
r_out = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'resources.apk')
APP = 'com.welsafen.mobile'
AAPT2 = shutil.which('aapt2') or '/usr/bin/aapt2'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SCRIPT_TIME = os.path.getmtime(os.path.abspath(__file__))


def aapt2(*args):
    r = subprocess.run([AAPT2] + list(args), stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout)
        sys.exit('aapt2 %s failed' % args[0])


def tree_signature(top, exts=None):
    """What changes when a file under top is added, removed or touched."""
    h = hashlib.sha1()
    if os.path.isdir(top):
        for d, dirs, files in os.walk(top):
            dirs.sort()
            for f in sorted(files):
                if exts and not f.endswith(exts):
                    continue
                p = os.path.join(d, f)
                st = os.stat(p)
                h.update(('%s %d %d\n' % (p[len(top):], st.st_mtime_ns, st.st_size)).encode())
    return h.hexdigest()


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write_if_changed(path, text):
    if os.path.exists(path) and read(path) == text:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)
    return True


# ---- 1. the libraries' res ----------------------------------------------------------------------

VERSION = re.compile(r'-v(\d+)$')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
LSTAR = re.compile(r'<attr\s+name="android:lStar"\s*/>')


def prepare_library_res(aar, out):
    """Unpacks aar's res/ into out, made fit for aapt2 2.19."""
    if os.path.isdir(out):
        shutil.rmtree(out)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            parts = entry.split('/')
            if len(parts) != 3 or parts[0] != 'res' or not parts[2]:
                continue
            v = VERSION.search(parts[1])
            if v and int(v.group(1)) >= 30:
                continue
            z.extract(entry, os.path.dirname(out))
    xmls = []
    for d, _, files in os.walk(out):
        xmls += [os.path.join(d, f) for f in files if f.endswith('.xml')]
    macros, texts = {}, {}
    for p in xmls:
        t = read(p)
        if '<macro' in t:
            for m in MACRO.finditer(t):
                macros[m.group(1)] = m.group(2).strip()
            t = MACRO.sub('', t)
        t = LSTAR.sub('<attr name="android_lStar" format="float"/>', t)
        texts[p] = t
    for _ in range(10):  # a macro may name another
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for p, t in texts.items():
        if '@macro/' in t:
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        with open(p, 'w', encoding='utf-8') as f:
            f.write(t)


def libraries():
    """[(aar name, package, flat zip or None)], compiling what changed."""
    result = []
    names = sorted(f for f in os.listdir(aars_dir) if f.endswith('.aar')) if os.path.isdir(aars_dir) else []
    for name in names:
        base = name[:-4]
        aar = os.path.join(aars_dir, name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            has_res = any(e.startswith('res/') and not e.endswith('/') for e in z.namelist())
        package = re.search(r'\bpackage\s*=\s*"([^"]+)"', manifest).group(1)
        flat = os.path.join(work, 'flat', base + '.zip')
        if has_res:
            if not os.path.exists(flat) or os.path.getmtime(flat) < max(os.path.getmtime(aar), SCRIPT_TIME):
                res = os.path.join(work, 'lib', base, 'res')
                prepare_library_res(aar, res)
                os.makedirs(os.path.dirname(flat), exist_ok=True)
                aapt2('compile', '--dir', res, '-o', flat)
                write_if_changed(flat[:-4] + '.names', ''.join('%s/%s\n' % k for k in sorted(declared(res))))
            result.append((base, package, flat))
        else:
            result.append((base, package, None))
    return result


# ---- 2. the app's res ---------------------------------------------------------------------------

def app_flat():
    if not os.path.isdir(app_res):
        return None
    flat = os.path.join(work, 'flat', 'app.zip')
    stamp = os.path.join(work, 'app-res.stamp')
    sig = tree_signature(app_res) + str(SCRIPT_TIME)
    if not os.path.exists(flat) or not os.path.exists(stamp) or read(stamp) != sig:
        os.makedirs(os.path.dirname(flat), exist_ok=True)
        if os.path.exists(flat):
            os.remove(flat)
        aapt2('compile', '--dir', app_res, '-o', flat)
        write_if_changed(flat[:-4] + '.names', ''.join('%s/%s\n' % k for k in sorted(declared(app_res))))
        write_if_changed(stamp, sig)
    return flat


# ---- 3. stable ids --------------------------------------------------------------------------------

LITERAL = r'(0[xX]7[fF][0-9a-fA-F]{6}|21[0-9]{8})'
FIELD = re.compile(r'\b(\w+)\s*=\s*' + LITERAL + r'\s*[;,]')
TYPES = ('anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id',
         'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation', 'plurals', 'raw',
         'string', 'style', 'transition', 'xml')
R_USE = re.compile(r'\b\w*R\.(' + '|'.join(TYPES) + r'|styleable)\.(\w+)')  # R.string.x, UiR.id.y
# the type that a constant class's name (or a nested class's name) says
CLASS_WORDS = [('animator', 'animator'), ('anim', 'anim'), ('attr', 'attr'), ('color', 'color'),
               ('dimen', 'dimen'), ('drawable', 'drawable'), ('integer', 'integer'),
               ('layout', 'layout'), ('menu', 'menu'), ('navigation', 'navigation'),
               ('plurals', 'plurals'), ('string', 'string'), ('style', 'style'),
               ('transition', 'transition'), ('xml', 'xml'), ('raw', 'raw'), ('bool', 'bool'),
               ('view', 'id'), ('tag', 'id')]


def class_type(cls):
    c = cls.lower()
    if c in TYPES:
        return c
    for word, t in CLASS_WORDS:
        if word in c:
            return t
    return None


_scan = []


def scan_sources():
    """(constants [(file, class, name, value)], R uses {(type, name)}, packages whose R is named)
    of src/main/java, kept in target/res/scan.json while no source changes."""
    if _scan:
        return _scan[0]
    cache = os.path.join(work, 'scan.json')
    sig = tree_signature(java_src, ('.java', '.kt')) + str(SCRIPT_TIME)
    _scan.append(sig)
    if os.path.exists(cache):
        data = json.loads(read(cache))
        if data['sig'] == sig:
            _scan[0] = (data['rows'], set(map(tuple, data['uses'])), set(data['packages']), sig)
            return _scan[0]
    rows, uses, packages = [], set(), set()
    for d, dirs, files in os.walk(java_src):
        dirs.sort()
        for f in sorted(files):
            if not f.endswith(('.java', '.kt')):
                continue
            p = os.path.join(d, f)
            with open(p, encoding='utf-8', errors='replace') as fh:
                text = fh.read()
            code = re.sub(r'/\*.*?\*/', lambda m: ' ' * len(m.group()), text, flags=re.S)
            code = re.sub(r'//[^\n]*', '', code)
            uses.update(R_USE.findall(code))
            # the packages whose R the sources name: imported, written out, or the file's own
            for m in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.]+?)\.R(?:\.[\w.*]+)?(?:\s+as\s+\w+)?\s*;?\s*$', code, re.M):
                packages.add(m.group(1))
            for m in re.finditer(r'\b((?:[a-z_]\w*\.)+)R\.(?:' + '|'.join(TYPES) + r'|styleable)\b', code):
                packages.add(m.group(1).rstrip('.'))
            if re.search(r'(?<![\w.])R\.(?:' + '|'.join(TYPES) + r'|styleable)\b', code) and \
                    not re.search(r'^\s*import\s+[\w.]+\.R(?:\s+as\s+R)?\s*;?\s*$', code, re.M):
                own = re.search(r'^\s*package\s+([\w.]+)', code, re.M)
                if own:
                    packages.add(own.group(1))
            if not re.search(LITERAL, code):
                continue
            classes = [(m.start(), m.group(1)) for m in re.finditer(r'\b(?:class|object|interface)\s+(\w+)', code)]
            for m in FIELD.finditer(code):
                if int(m.group(2), 0) >> 24 != 0x7f:
                    continue
                outer = [c for s, c in classes if s < m.start()]
                rows.append((os.path.relpath(p, java_src), '.'.join(outer[-2:]), m.group(1), int(m.group(2), 0)))
    packages.discard('android')
    os.makedirs(work, exist_ok=True)
    write_if_changed(cache, json.dumps({'sig': sig, 'rows': rows, 'uses': sorted(uses), 'packages': sorted(packages)}))
    _scan[0] = (rows, uses, packages, sig)
    return _scan[0]


VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'declare-styleable': None,
              'eat-comment': None, 'public': None, 'skip': None, 'macro': None, 'overlayable': None}


def declared(res):
    """{(type, name)}: the resources that the res folder res declares, under their own names."""
    names = set()
    for d in sorted(os.listdir(res)):
        kind = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            p = os.path.join(res, d, f)
            if kind != 'values':
                names.add((kind, f.split('.')[0]))
            if not f.endswith('.xml'):
                continue
            text = read(p)
            names.update(('id', n) for n in re.findall(r'@\+id/([\w.]+)', text))
            if kind != 'values':
                continue
            try:
                top = ET.fromstring(text.encode('utf-8'))
            except ET.ParseError:
                continue
            for e in top:
                name = e.get('name')
                if not name:
                    continue
                t = VALUE_TAGS.get(e.tag, e.get('type') if e.tag == 'item' else e.tag)
                if t:
                    names.add((t, name))
                if e.tag == 'declare-styleable':
                    names.update(('attr', a.get('name')) for a in e if a.tag == 'attr' and ':' not in a.get('name', ':'))
    return names


def mangle(name):
    return re.sub(r'[.\-]', '_', name)


def stable_ids(libs, app):
    """Writes the stable-ids file; returns its path."""
    rows, uses, _, sig = scan_sources()
    # the ids that the sources pass as bare numbers, which no constant names: build/literal-ids.txt
    # names each (file type name value), and src/main/res holds the resource
    literal = os.path.join(root, 'build', 'literal-ids.txt')
    rows = rows + [(f, t, n, int(v, 0)) for f, t, n, v in (l.split() for l in read(literal).splitlines()
                                                            if l.strip() and not l.startswith('#'))]
    sig += read(literal)
    path = os.path.join(work, 'stable-ids.txt')
    flats = [f for _, _, f in libs if f] + ([app] if app else [])
    sig = '\n'.join([sig] + ['%s %d' % (f, os.stat(f[:-4] + '.names').st_mtime_ns) for f in flats])
    stamp = os.path.join(work, 'stable-ids.stamp')
    if os.path.exists(path) and os.path.exists(stamp) and read(stamp) == sig:
        return path
    # the resources that exist: what the libraries and the app declare
    exist = set()
    for flat in flats:
        exist.update(tuple(line.split('/', 1)) for line in read(flat[:-4] + '.names').split())
    real = {}
    for t, n in sorted(exist):
        real.setdefault((t, mangle(n)), n)
    known = set(uses) | set(real)
    # each type byte gets one type, each type one byte: votes from the names (strong) and the
    # class names (weak), taken greedily, strongest first
    votes = collections.Counter()
    for _, cls, name, value in rows:
        tb = (value >> 16) & 0xff
        for t in TYPES:
            if (t, name) in known:
                votes[(tb, t)] += 100
        t = class_type(cls.split('.')[-1]) or class_type(cls.split('.')[0])
        if t:
            votes[(tb, t)] += 1
    byte_type, used = {}, set()
    for (tb, t), n in sorted(votes.items(), key=lambda kv: (-kv[1], kv[0])):
        if tb not in byte_type and t not in used:
            byte_type[tb] = t
            used.add(t)
    # a byte left over takes the one free type between its neighbours (aapt2 numbers types in order)
    report = []
    for tb in sorted({(v >> 16) & 0xff for _, _, _, v in rows} - set(byte_type)):
        lo = max([b for b in byte_type if b < tb], default=None)
        hi = min([b for b in byte_type if b > tb], default=None)
        lo_i = TYPES.index(byte_type[lo]) if lo is not None else -1
        hi_i = TYPES.index(byte_type[hi]) if hi is not None else len(TYPES)
        free = [t for t in TYPES[lo_i + 1:hi_i] if t not in used]
        if len(free) == 1:
            byte_type[tb] = free[0]
            used.add(free[0])
        else:
            report.append('type byte 0x%02x: no type found, its constants are left out' % tb)
    report.insert(0, 'types: ' + ', '.join('0x%02x %s' % kv for kv in sorted(byte_type.items())))
    # every (type, name) -> value, counting the files that say so
    said = collections.defaultdict(collections.Counter)
    where = collections.defaultdict(set)
    mismatch = collections.Counter()
    for f, cls, name, value in rows:
        tb = (value >> 16) & 0xff
        if tb not in byte_type:
            continue
        if name == 'resourceId':  # a class holding one unnamed id
            report.append('%s: %s.%s = 0x%08x names no resource, left out' % (f, cls, name, value))
            continue
        t = byte_type[tb]
        said_t = class_type(cls.split('.')[-1])
        if said_t and said_t not in (t, 'id'):
            mismatch[(f, cls, said_t, tb, t)] += 1
        said[(t, name)][value] += 1
        where[(t, name, value)].add(f)
    for (f, cls, said_t, tb, t), n in sorted(mismatch.items()):
        report.append('%s: %s says %s, its type byte 0x%02x is %s (%d constants); kept as %s' % (f, cls, said_t, tb, t, n, t))
    chosen = {}
    for key in sorted(said):
        values = said[key]
        best = sorted(values.items(), key=lambda kv: (-kv[1], kv[0]))[0][0]
        chosen[key] = best
        if len(values) > 1:
            report.append('%s/%s has %d values: %s; kept 0x%08x' % (key[0], key[1], len(values), '; '.join(
                '0x%08x in %s' % (v, ', '.join(sorted(where[(key[0], key[1], v)]))) for v in sorted(values)), best))
    by_value = collections.defaultdict(list)
    for key, value in chosen.items():
        by_value[value].append(key)
    for value in sorted(by_value):
        keys = by_value[value]
        if len(keys) > 1:
            keys.sort(key=lambda k: (-said[k][value], k))
            report.append('0x%08x has %d names: %s; kept %s/%s' % (value, len(keys), '; '.join(
                '%s/%s in %s' % (k[0], k[1], ', '.join(sorted(where[(k[0], k[1], value)]))) for k in keys), keys[0][0], keys[0][1]))
            for k in keys[1:]:
                del chosen[k]
    # R field names turn . and - into _; the stable ids need the resources' own names
    ids = {(t, real.get((t, n), n)): v for (t, n), v in chosen.items()}
    # aapt2 gives a type the byte of its stable ids only through a resource that exists: so every
    # existing resource of those types gets an id too, in the first free place of its type
    type_byte = {t: tb for tb, t in byte_type.items()}
    taken = set(ids.values())
    next_free = collections.Counter()
    for t, n in sorted(exist - set(ids)):
        if t not in type_byte:
            continue
        while True:
            v = 0x7f000000 | (type_byte[t] << 16) | next_free[t]
            next_free[t] += 1
            if v not in taken:
                break
        ids[(t, n)] = v
        taken.add(v)
    lines = ['%s:%s/%s = 0x%08x' % (APP, t, n, v) for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1])]
    write_if_changed(path, '\n'.join(lines) + '\n')
    write_if_changed(os.path.join(work, 'stable-ids-conflicts.txt'), '\n'.join(report) + '\n')
    write_if_changed(stamp, sig)
    return path


# ---- 4. link, and R ---------------------------------------------------------------------------------

def manifest():
    if os.path.exists(manifest_src):
        return manifest_src
    # no manifest in the sources yet: a minimal one, so that the rest of the build can run
    path = os.path.join(work, 'AndroidManifest.xml')
    write_if_changed(path, '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s">\n'
                           '  <application/>\n</manifest>\n' % APP)
    return path


def link(libs, app, ids):
    """aapt2 link: target/resources.apk and its symbols (target/res/R.txt)."""
    man = manifest()
    # the libraries as overlays in name order (they hardly overlap), the app's res last: it wins
    overlays = [f for _, _, f in libs if f] + ([app] if app else [])
    inputs = overlays + [ids, man, FRAMEWORK]
    stamp = os.path.join(work, 'link.stamp')
    symbols = os.path.join(work, 'R.txt')
    # the libraries' assets go into the apk too, as Android's build merges them (pdfbox-android's fonts)
    lib_assets = []
    for base, _, _ in libs:
        with zipfile.ZipFile(os.path.join(aars_dir, base + '.aar')) as z:
            entries = [e for e in z.namelist() if e.startswith('assets/') and not e.endswith('/')]
            if entries:
                out = os.path.join(work, 'lib', base)
                if not os.path.isdir(os.path.join(out, 'assets')):
                    z.extractall(out, entries)
                lib_assets.append(os.path.join(out, 'assets'))
    sig = '\n'.join(['%s %d' % (p, os.stat(p).st_mtime_ns) for p in inputs] + [str(SCRIPT_TIME), tree_signature(app_assets)] + lib_assets)
    if os.path.exists(apk) and os.path.exists(symbols) and os.path.exists(stamp) and read(stamp) == sig:
        return man, symbols
    args = ['link', '-I', FRAMEWORK, '--manifest', man, '--auto-add-overlay',
            '--stable-ids', ids, '-o', apk, '--output-text-symbols', symbols]
    if os.path.isdir(app_assets):
        args += ['-A', app_assets]
    for a in lib_assets:
        args += ['-A', a]
    for f in overlays:
        args += ['-R', f]
    aapt2(*args)
    write_if_changed(stamp, sig)
    return man, symbols


def write_r(libs, symbols):
    """R.java for the app (all of R.txt), for each package whose R the sources name (the names the
    sources use) and for each library (the names of the library's own R.txt). aapt2's --java with
    --extra-packages would write the whole R, with comments, for each of ~140 packages (~340 MB)."""
    _, uses, code_packages, sig = scan_sources()
    sig = '\n'.join([sig, str(os.stat(symbols).st_mtime_ns)] + [b for b, _, _ in libs])
    stamp = os.path.join(work, 'r.stamp')
    if os.path.isdir(r_out) and os.path.exists(stamp) and read(stamp) == sig:
        return
    table = collections.OrderedDict()
    for line in read(symbols).splitlines():
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line)
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    wanted = {APP: None}
    for p in code_packages - {APP}:
        wanted[p] = set(uses)
    for base, package, _ in libs:
        names = set()
        with zipfile.ZipFile(os.path.join(aars_dir, base + '.aar')) as z:
            if 'R.txt' in z.namelist():
                for line in z.read('R.txt').decode('utf-8').splitlines():
                    parts = line.split()
                    if len(parts) >= 3:
                        names.add((parts[1], parts[2]))
        if wanted.get(package, set()) is not None:
            wanted[package] = wanted.get(package, set()) | names
    files = set()
    for package, names in sorted(wanted.items()):
        out = ['/* R of %s, written by build/resources.py from aapt2\'s symbols. */' % package,
               'package %s;' % package, '', 'public final class R {', '    private R() {}']
        types = collections.OrderedDict()
        for (t, n), (kind, value) in table.items():
            if names is None or (t, n) in names:
                types.setdefault(t, []).append('        public static final %s %s = %s;' % (kind, n, value.replace('{ ', '{').replace(' }', '}')))
        for t in sorted(types):
            out += ['    public static final class %s {' % t, '        private %s() {}' % t] + types[t] + ['    }']
        path = os.path.join(r_out, *package.split('.'), 'R.java')
        files.add(path)
        write_if_changed(path, '\n'.join(out) + '\n}\n')
    for d, _, fs in os.walk(r_out):
        for f in fs:
            if os.path.join(d, f) not in files:
                os.remove(os.path.join(d, f))
    write_if_changed(stamp, sig)


# ---- 5. Robolectric's test config -----------------------------------------------------------------

def test_config(man):
    assets = app_assets if os.path.isdir(app_assets) else os.path.join(work, 'assets')
    os.makedirs(assets, exist_ok=True)
    write_if_changed(os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
                     'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                     'android_merged_assets=%s\n' % (apk, man, APP, assets))


def main():
    os.makedirs(work, exist_ok=True)
    libs = libraries()
    app = app_flat()
    ids = stable_ids(libs, app)
    man, symbols = link(libs, app, ids)
    write_r(libs, symbols)
    test_config(man)


if __name__ == '__main__':
    main()
