#!/usr/bin/env python3
# Stand-in server helper: runs the smoke operations and lists the response fields that came back
# null, next to whether any Apollo class of the app declares that field non-null.
import json, re, sys, os, subprocess
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import gql, smoke
src = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', '..', 'src', 'main', 'java')
nonnull = set()
for dp, dn, fn in os.walk(src):
    for f in fn:
        if f.endswith('.kt'):
            for m in re.finditer(r'ResponseField\.for\w+\(\s*"(\w+)",\s*"(\w+)",\s*[^,]*,\s*false', open(os.path.join(dp, f)).read()):
                nonnull.add(m.group(2))
found = {}
def walk(o, path, op):
    if isinstance(o, dict):
        for k, v in o.items():
            if v is None: found.setdefault(k, set()).add(op)
            else: walk(v, path + [k], op)
    elif isinstance(o, list):
        for x in o: walk(x, path, op)
for name in dict.fromkeys(re.findall(r'^\s*(?:query|mutation)\s+(\w+)', gql.docs, re.M)):
    walk(gql.run(name, smoke.per_op.get(name, {})).get('data'), [], name)
for k, ops in sorted(found.items()):
    print(('NONNULL ' if k in nonnull else 'nullable ') + k, sorted(ops)[:4])
