#!/usr/bin/env python3
# Stand-in server helper: posts one of the app's Apollo documents (by operation name) to the stand-in
# server, signed in as the given user. Usage: gql.py <OperationName> '<variables json>' [email]
import json, os, re, sys, urllib.request, subprocess
here = os.path.dirname(os.path.abspath(__file__))
src = os.path.join(here, '..', '..', '..', 'src', 'main', 'java', 'com', 'obdavex', 'connect')
base = os.environ.get('STUB', 'http://127.0.0.1:18080')
docs = subprocess.run([sys.executable, os.path.join(here, 'extract_docs.py'), src], capture_output=True, text=True).stdout
def doc(name):
    for b in docs.split('\n### ')[0:]:
        body = b.split('\n', 1)[1] if '\n' in b else ''
        if re.search(r'\b(query|mutation)\s+' + name + r'\b', body): return body.strip()
    raise SystemExit('no document ' + name)
def token(email):
    req = urllib.request.Request(base + '/oauth/token', json.dumps({'client_id': 'connect-app', 'username': email, 'password': 'password',
        'realm': 'Username-Password-Authentication', 'grant_type': 'http://auth0.com/oauth/grant-type/password-realm', 'scope': 'openid offline_access'}).encode(),
        {'Content-Type': 'application/json'})
    return json.load(urllib.request.urlopen(req))['access_token']
def run(name, variables, email='member@example.com', query=None):
    body = json.dumps({'operationName': name, 'variables': variables, 'query': query or doc(name)}).encode()
    req = urllib.request.Request(base + '/graphql/', body, {'Content-Type': 'application/json', 'Authorization': 'Bearer ' + token(email)})
    return json.load(urllib.request.urlopen(req))
if __name__ == '__main__':
    out = run(sys.argv[1], json.loads(sys.argv[2]) if len(sys.argv) > 2 else {}, *(sys.argv[3:4]))
    print(json.dumps(out, indent=1)[:int(os.environ.get('MAX', '4000'))])
