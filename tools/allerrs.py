#!/usr/bin/env python3
"""Developer tool: compile EVERY Java file of src/main/java (and stubs/) at once with javac,
against target/classes (run `mvn -B -o compile` first: it holds the AAR classes, R and the built subset,
Kotlin included) and the Maven class path, and print the errors grouped by file. Run from a worktree root.
  python3 tools/allerrs.py [PATH_PREFIX ...]      errors only for files under these prefixes (summary for all)
Writes the full log to target/allerrs.log and the per-file counts to target/allerrs-counts.txt."""
import os, re, subprocess, sys, collections
os.makedirs('target', exist_ok=True)
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-B', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                    '-Dmdep.includeScope=compile'], check=True, stdout=subprocess.DEVNULL)
cp = 'target/classes:' + open('target/cp.txt').read().strip()
files = []
for root in ('src/main/java', 'stubs'):
    for d, _, ns in os.walk(root):
        files += [os.path.join(d, n) for n in ns if n.endswith('.java') and '.2.' not in n]
open('target/allfiles.txt', 'w').write('\n'.join(files) + '\n')
out = 'target/allerrs-classes'
os.makedirs(out, exist_ok=True)
r = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-encoding', 'UTF-8',
                    '--release', '17', '-implicit:none', '-d', out, '-cp', cp, '@target/allfiles.txt'],
                   capture_output=True, text=True)
log = r.stderr
open('target/allerrs.log', 'w').write(log)
per = collections.OrderedDict()
cur = None
for line in log.splitlines():
    m = re.match(r'^(\S+\.java):(\d+): error: (.*)', line)
    if m:
        cur = m.group(1)
        per.setdefault(cur, []).append(line)
    elif cur and per.get(cur) and not re.match(r'^\d+ errors?$', line):
        per[cur][-1] += '\n' + line
cnt = sorted(((len(v), k) for k, v in per.items()), reverse=True)
open('target/allerrs-counts.txt', 'w').write(''.join('%5d %s\n' % c for c in cnt))
print('files with errors: %d of %d; errors: %d' % (len(per), len(files), sum(len(v) for v in per.values())))
pre = sys.argv[1:]
if pre:
    sel = [(n, f) for n, f in cnt if any(f.startswith(p) or f.startswith('src/main/java/' + p) for p in pre)]
    print('under %s: %d files with errors, %d errors' % (' '.join(pre), len(sel), sum(n for n, _ in sel)))
    for n, f in sel:
        print('\n== %s (%d)' % (f, n))
        for e in per[f][:40]:
            print(e)
