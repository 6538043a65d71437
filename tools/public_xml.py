#!/usr/bin/env python3
"""Pins every resource that src/main/res defines to the id the code's R classes give it.

Writes src/main/res/values/public.xml and src/main/res/values/ids.xml (the ids that layouts
declare with @+id, so that they can be pinned). Run it after adding or removing a resource.
"""
import glob, os, re, shutil, subprocess, sys, tempfile
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(top, 'src/main/res')
R_FILES = ['com/jaltelio/toutiao', 'com/qihoo360/videosdk', 'com/bralefen/sdk/base',
           'com/bralefen/sdk/liveplay']

DUMP = r"""
public class RDump {
    public static void main(String[] a) throws Exception {
        for (String pkg : a) {
            for (Class<?> c : Class.forName(pkg + ".R").getDeclaredClasses()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (f.getType() == int.class) {
                        System.out.println(c.getSimpleName() + " " + f.getName() + " " + f.getInt(null));
                    }
                }
            }
        }
    }
}
"""
# The R classes set some ids in static blocks: compile and read them rather than parse them.
tmp = tempfile.mkdtemp()
open(os.path.join(tmp, 'RDump.java'), 'w').write(DUMP)
subprocess.run(['javac', '-nowarn', '-d', tmp, os.path.join(tmp, 'RDump.java')] +
               [os.path.join(top, 'src/main/java', d, 'R.java') for d in R_FILES], check=True)
out = subprocess.run(['java', '-cp', tmp, 'RDump'] + [d.replace('/', '.') for d in R_FILES],
                     check=True, capture_output=True, text=True).stdout
shutil.rmtree(tmp)
ids = {}
for line in out.splitlines():
    t, n, v = line.split()
    if t != 'styleable':
        ids.setdefault((t, n), int(v))

defined = set()
VALUE_TYPES = {'string', 'color', 'dimen', 'integer', 'bool', 'style', 'array', 'string-array',
               'integer-array', 'attr', 'item', 'plurals', 'drawable', 'id', 'fraction'}
layout_ids = set()
real_names = {}
for f in glob.glob(res + '/*/*'):
    folder = os.path.basename(os.path.dirname(f)).split('-')[0]
    name = os.path.splitext(os.path.basename(f))[0].split('.')[0]
    if folder != 'values':
        defined.add((folder, name))
    if f.endswith('.xml'):
        text = open(f, encoding='utf-8').read()
        layout_ids.update(re.findall(r'@\+id/(\w+)', text))
        if folder == 'values' and os.path.basename(f) not in ('public.xml', 'ids.xml'):
            for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*?name="[^"]+"[^>]*)>', text):
                n = re.search(r'\bname="([^"]+)"', attrs).group(1)
                t = re.search(r'\btype="(\w+)"', attrs)
                if tag == 'item' and not t:
                    continue  # an item of a style or array
                typ = t.group(1) if tag == 'item' and t else tag
                typ = {'string-array': 'array', 'integer-array': 'array'}.get(typ, typ)
                if typ == 'declare-styleable':
                    continue
                if typ in VALUE_TYPES:
                    defined.add((typ, n.replace('.', '_')))
                    real_names[(typ, n.replace('.', '_'))] = n
            for n in re.findall(r'<attr\s+name="(\w+)"', text):
                if ':' not in n:
                    defined.add(('attr', n))

declared_ids = sorted(i for i in layout_ids if ('id', i) in ids and ('id', i) not in defined)
with open(os.path.join(res, 'values/ids.xml'), 'w', encoding='utf-8') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in declared_ids:
        o.write('    <item type="id" name="%s"/>\n' % i)
    o.write('</resources>\n')
for i in declared_ids:
    defined.add(('id', i))

missing = []
with open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for typ, n in sorted(defined):
        v = ids.get((typ, n))
        if v is None:
            missing.append('%s/%s' % (typ, n))
            continue
        o.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, real_names.get((typ, n), n), v))
    o.write('</resources>\n')
if missing:
    print('not in any R (give them an id in the R their users import):', ' '.join(missing))
