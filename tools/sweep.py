#!/usr/bin/env python3
# Developer tool: whole-tree sweep (run in a spare checkout: python3 tools/sweep.py DIR): start from every file,
# drop what fails, until the build is green; then a clean-build check loop. Result: target/sweep-ok.txt (files
# that compile together) and target/sweep-new.txt (those not yet in subset/*.txt).
import re, subprocess, sys, os, glob
root = sys.argv[1]; os.chdir(root)
files = sorted(subprocess.run(['bash','-c',"find src/main/java stubs -name '*.java' -o -name '*.kt'"],capture_output=True,text=True).stdout.split())
# kept out: aapt makes viewpager2's R; the ads2 fragment is the extra copy of the watch_face .kt one
KEEP_OUT = ('src/main/java/androidx/viewpager2/R$styleable.java', 'src/main/java/app/ads2/WatchFaceEditResourceFragment.java')
files = [f for f in files if '.2.' not in os.path.basename(f) and f not in KEEP_OUT]
listed = set()
for p in glob.glob('subset/*.txt'):
    listed |= set(l.strip() for l in open(p) if l.strip() and not l.startswith('#'))
cur = set(files)
KT = re.compile(r'^\[ERROR\] file://(?:%s/)?((?:src/main/java|stubs)/\S+?\.kt):' % re.escape(os.getcwd()))
JV = re.compile(r'^\[ERROR\] (?:%s/)?((?:src/main/java|stubs)/\S+?\.java):\[' % re.escape(os.getcwd()))
os.makedirs('target', exist_ok=True)
def run(clean):
    open('subset/zz-sweep.txt','w').write('\n'.join(sorted(cur))+'\n')
    args = ['mvn','-B','-o'] + (['clean'] if clean else []) + ['compile']
    r = subprocess.run(args,capture_output=True,text=True)
    out = r.stdout + r.stderr
    bad = set(m.group(1) for line in out.splitlines() for m in [KT.match(line) or JV.match(line)] if m)
    return r.returncode, bad, out
for clean in (False, True):
    it = 0
    while True:
        it += 1
        rc, bad, out = run(clean)
        print('clean' if clean else 'fast', it, len(cur), 'bad', len(bad), 'rc', rc, flush=True)
        if rc == 0: break
        if not bad:
            print(out[-3000:]); sys.exit(1)
        if bad & listed - set():
            print('LISTED FILES FAILING:', sorted(bad & listed)[:20])
        cur -= bad
os.remove('subset/zz-sweep.txt')
open('target/sweep-ok.txt','w').write('\n'.join(sorted(cur))+'\n')
print('new files:', len(cur - listed))
open('target/sweep-new.txt','w').write('\n'.join(sorted(cur - listed))+'\n')
