#!/usr/bin/env python3
"""Rewrites AAR resources that Debian's aapt (v1) cannot read into forms it can.
<id name="x"/> becomes <item type="id" name="x"/>; each <macro> is inlined where @macro/ names it."""
import os, re, sys, pathlib
import shutil, subprocess

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
KNOWN = set(re.findall(r'android:attr/(\w+)', dump))

DROPPED = []

def newer(styleable, body):
    """Takes out the platform attributes that API 29 lacks; patch_r() puts them back into R."""
    def one(m):
        if m.group(1) in KNOWN:
            return m.group(0)
        DROPPED.append(f'{styleable} {m.group(1)}')
        return ''
    return re.sub(r'\s*<attr name="android:(\w+)"\s*/>', one, body)

def dedupe(body):
    seen = set()
    def one(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'\s*<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, body, flags=re.S)

def patch_r(gen, dropped, android_all):
    """Adds the dropped platform attributes to each generated R.styleable, with their ids from
    the platform that the tests run on, keeping each array sorted and its indices right."""
    want = {}
    for line in open(dropped).read().split('\n'):
        if line:
            st, attr = line.split()
            want.setdefault(st, set()).add(attr)
    if not want:
        return
    consts = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'], capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', consts)}
    for f in pathlib.Path(gen).rglob('R.java'):
        src = f.read_text()
        def fix(m):
            st = m.group(1)
            if st not in want:
                return m.group(0)
            old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            return m.group(0).replace(m.group(2), ', '.join(hex(x) for x in sorted(old + [ids[a] for a in want[st] if a in ids])))
        src = re.sub(r'public static final int\[\] (\w+) = \{([^}]*)\};', fix, src)
        for st, attrs in want.items():
            m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % st, src)
            if not m:
                continue
            arr = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            names = {}
            for fm in re.finditer(r'public static (?:final )?int %s_(\w+) = (\d+);' % st, src):
                names[fm.group(1)] = fm.group(2)
            # old indices moved up by the ids that were put in before them
            old_arr = [x for x in arr if x not in [ids.get(a) for a in attrs]]
            def reindex(fm):
                i = int(fm.group(2))
                return fm.group(0).replace(f'= {i};', f'= {arr.index(old_arr[i])};') if i < len(old_arr) else fm.group(0)
            src = re.sub(r'public static (?:final )?int %s_(\w+) = (\d+);' % st, reindex, src)
            for a in attrs:
                if a in ids and f'{st}_android_{a}' not in names:
                    src = src.replace(m.group(0), m.group(0) + f'\n        public static final int {st}_android_{a} = {arr.index(ids[a])};', 1)
        f.write_text(src)

if sys.argv[1] == '--patch-r':
    patch_r(*sys.argv[2:5])
    sys.exit(0)
for root in sys.argv[1:]:
    # the framework that aapt reads is API 29: drop what only newer platforms define
    for d in list(pathlib.Path(root).glob('*-v[0-9]*')):
        if int(re.search(r'-v(\d+)', d.name).group(1)) >= 30:
            shutil.rmtree(d)
    files = list(pathlib.Path(root).rglob('*.xml'))
    macros = {}
    for f in files:
        s = f.read_text(encoding='utf-8')
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        s = f.read_text(encoding='utf-8')
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
        # aapt v1 wants an id created where it is first named, and each attr once in a styleable
        if '/layout' in str(f.parent):
            t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', lambda m: m.group(1) + dedupe(m.group(2)) + m.group(3), t, flags=re.S)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'(<declare-styleable name="(\w+)"[^>]*>)(.*?)(</declare-styleable>)', lambda m: m.group(1) + newer(m.group(2), m.group(3)) + m.group(4), t, flags=re.S)
        t = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in KNOWN else '', t)
        for _ in range(3):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            f.write_text(t, encoding='utf-8')
open(os.environ.get('DROPPED', 'target/dropped-attrs.txt'), 'a').write(''.join(d + '\n' for d in DROPPED))
