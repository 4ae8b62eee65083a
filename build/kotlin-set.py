#!/usr/bin/env python3
"""Developer tool: after compile-set.py --write, tries to bring the .kt files in.
usage: kotlin-set.py CHECKOUT. Puts every .kt back into the build set, runs `mvn compile` (kotlinc, then javac),
drops the files kotlinc or javac names with errors, repeats until the build passes; rewrites build-excludes.txt."""
import os, re, subprocess, sys
root = os.path.abspath(sys.argv[1])
ex_path = os.path.join(root, 'build-excludes.txt')
raw = [l.strip() for l in open(ex_path) if l.strip() and not l.startswith('#')]
pinned = {l.split('#')[0].strip(): l for l in raw if '#' in l}
lines = [l.split('#')[0].strip() for l in raw]
excluded = set(l for l in lines if not l.endswith('.kt') or l in pinned)
kts = sorted(l for l in lines if l.endswith('.kt') and l not in pinned)
bad = set()
def write():
    with open(ex_path, 'w') as f:
        f.write('# Sources left out of the build: one path a line (see README, "The build set").\n')
        f.write('\n'.join(pinned.get(p, p) for p in sorted(excluded | bad)) + '\n')
kre = re.compile(r'^\[ERROR\] (?:e: )?file://(/\S+?\.kt):')
jre = re.compile(r'^\[ERROR\] (/\S+?\.java):\[\d+')
for rnd in range(1, 30):
    write()
    r = subprocess.run(['mvn', '-B', '-q', 'compile'], cwd=root, capture_output=True, text=True)
    if r.returncode == 0:
        print('build passes; %d .kt left out' % len(bad))
        break
    names = set()
    for line in r.stdout.splitlines():
        m = kre.match(line) or jre.match(line)
        if m:
            p = os.path.realpath(m.group(1))
            names.add(os.path.relpath(p, root))
    if not names:
        print(r.stdout[-4000:])
        sys.exit('mvn failed without file errors')
    bad |= names
    print('round %d: %d files dropped' % (rnd, len(names)), flush=True)
write()
