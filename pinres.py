# Pins the app's resources to the numeric ids of the committed R.java: writes public.xml and ids.xml
# for every resource that src/main/res defines (and every R.id), into the folder given.
# Attributes and animations stay unpinned: aapt1 needs attr as the first type (0x7f01), which R.java
# gives to anim, so R.attr and R.styleable ids don't match at run time.
import os, re, sys
src, res, out = sys.argv[1], sys.argv[2], sys.argv[3]
ids = {}
kind = None
for line in open(src, encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m: kind = m.group(1); continue
    m = re.search(r'static final int (\w+) = (\d+);', line)
    if m and kind != 'styleable': ids[(kind, m.group(1))] = int(m.group(2))
have = {('id', n) for (k, n) in ids if k == 'id'}
styles = {}
for root, _, fs in os.walk(res):
    folder = os.path.basename(root).split('-')[0]
    for f in fs:
        p = os.path.join(root, f)
        if folder != 'values':
            have.add((folder, f.split('.')[0]))
        t = open(p, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        if folder == 'values':
            for m in re.finditer(r'<(string|color|dimen|style|attr|integer|bool|string-array|integer-array|array|item type="(\w+)")\s[^>]*?name="([^"]+)"', t):
                k = m.group(2) or {'string-array': 'array', 'integer-array': 'array'}.get(m.group(1), m.group(1))
                have.add((k, m.group(3).replace('.', '_')))
                if k == 'style': styles[m.group(3).replace('.', '_')] = m.group(3)
        for m in re.finditer(r'@\+id/(\w+)', t):
            have.add(('id', m.group(1)))
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'public.xml'), 'w') as pub, open(os.path.join(out, 'ids.xml'), 'w') as idf:
    pub.write('<resources>\n'); idf.write('<resources>\n')
    for (k, n), v in sorted(ids.items(), key=lambda e: e[1]):
        if (k, n) not in have or k in ('attr', 'anim'): continue
        pub.write(f'  <public type="{k}" name="{styles.get(n, n)}" id="0x{v:08x}"/>\n')
        if k == 'id': idf.write(f'  <item type="id" name="{n}"/>\n')
    pub.write('</resources>\n'); idf.write('</resources>\n')
