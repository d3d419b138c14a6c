#!/usr/bin/env python3
"""Developer tool: run kotlinc on EVERY .kt file of src/main/java at once, with the Java sources of the whole tree
for reference, against target/classes and the Maven class path (run `mvn -B -o compile` first), and print the
Kotlin errors grouped by file. Run from a worktree root; the companion of allerrs.py, which checks the Java files.
  python3 tools/allkt.py [PATH_PREFIX ...]      errors only for files under these prefixes (summary for all)
Writes the full log to target/allkt.log and the per-file counts to target/allkt-counts.txt."""
import os, re, subprocess, sys, collections, glob
os.makedirs('target', exist_ok=True)
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-B', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                    '-Dmdep.includeScope=compile'], check=True, stdout=subprocess.DEVNULL)
repo = os.path.expanduser('~/.m2/repository/org/jetbrains/')
tool = [glob.glob(repo + p)[0] for p in (
    'kotlin/kotlin-compiler-embeddable/2.2.21/*.jar', 'kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
    'kotlin/kotlin-script-runtime/2.2.21/*.jar', 'kotlin/kotlin-daemon-embeddable/2.2.21/*.jar',
    'kotlin/kotlin-reflect/1.6.10/*.jar', 'intellij/deps/trove4j/*/*.jar',
    'kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar')]
cp = 'target/classes:' + open('target/cp.txt').read().strip()
files = []
for d, _, ns in os.walk('src/main/java'):
    files += [os.path.join(d, n) for n in ns if n.endswith('.kt') and '.2.' not in n]
open('target/allkt-files.txt', 'w').write('\n'.join(files + ['src/main/java', 'stubs']) + '\n')
r = subprocess.run(['java', '-Xmx4g', '-cp', ':'.join(tool), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                    '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', '-cp', cp,
                    '-d', 'target/allkt-classes', '@target/allkt-files.txt'], capture_output=True, text=True)
log = r.stderr + r.stdout
open('target/allkt.log', 'w').write(log)
per = collections.OrderedDict()
for line in log.splitlines():
    m = re.match(r'^(\S+\.kt):\d+:\d+: error: ', line)
    if m:
        per.setdefault(m.group(1), []).append(line)
cnt = sorted(((len(v), k) for k, v in per.items()), reverse=True)
open('target/allkt-counts.txt', 'w').write(''.join('%5d %s\n' % c for c in cnt))
print('kt files with errors: %d of %d; errors: %d' % (len(per), len(files), sum(len(v) for v in per.values())))
pre = sys.argv[1:]
if pre:
    sel = [(n, f) for n, f in cnt if any(f.startswith(p) or f.startswith('src/main/java/' + p) for p in pre)]
    print('under %s: %d files with errors, %d errors' % (' '.join(pre), len(sel), sum(n for n, _ in sel)))
    for n, f in sel:
        print('\n== %s (%d)' % (f, n))
        for e in per[f][:40]:
            print(e)
