#!/usr/bin/env python3
# Stand-in server helper: lists the GraphQL documents the app's Apollo classes carry (QUERY_DOCUMENT).
import os, re, sys, json
root = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java'
out = {}
for dp, dn, fn in os.walk(root):
    for f in fn:
        if not (f.endswith('.kt') or f.endswith('.java')): continue
        p = os.path.join(dp, f); s = open(p, encoding='utf-8').read()
        for m in re.finditer(r'QueryDocumentMinifier\.minify\(', s):
            i = m.end(); parts = []
            while True:
                while i < len(s) and s[i] in ' \t\r\n+': i += 1
                if s.startswith('"""', i):
                    j = s.index('"""', i + 3); raw = s[i+3:j].replace("${'$'}", '$'); i = j + 3
                    if s.startswith('.trimMargin()', i):
                        raw = '\n'.join(re.sub(r'^\s*\|', '', l) for l in raw.split('\n')); i += len('.trimMargin()')
                    parts.append(raw)
                elif s[i] == '"':
                    j = i + 1; buf = []
                    while s[j] != '"':
                        if s[j] == '\\':
                            c = s[j+1]; buf.append({'n': '\n', 't': '\t', '"': '"', '\\': '\\', '$': '$'}.get(c, c)); j += 2
                        else: buf.append(s[j]); j += 1
                    parts.append(''.join(buf)); i = j + 1
                else: break
            doc = ''.join(parts).replace("${'$'}", '$').replace('${"$"}', '$')
            out.setdefault(doc, []).append(os.path.relpath(p, root))
for doc, files in out.items():
    print('### ' + ', '.join(files)); print(doc); print()
