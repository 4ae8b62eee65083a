#!/usr/bin/env python3
"""Developer tool: finds which Java sources of a checkout compile (keeps build-excludes.txt).

usage: compile-set.py CHECKOUT [--write]
       compile-set.py CHECKOUT --files F.java ...   (quick: only these files, the tree as source path)
Runs javac repeatedly over every .java under src/main/java (plus target/generated-sources/r and stubs/),
dropping files with errors until the rest compiles; .kt files stay excluded unless listed in
--kotlin-ok. With --write, rewrites CHECKOUT/build-excludes.txt to the files that don't compile.
Errors of the last round per dropped file are saved in CHECKOUT/target/compile-errors.txt.
Needs `mvn generate-sources` run once in the checkout (for R and target/classes). Then run
build/kotlin-set.py, and this once more, so that Java files that use Kotlin classes come in.
A line of build-excludes.txt with a reason after '#' stays out whatever javac says.
"""
import os, re, subprocess, sys, tempfile, collections
err_re = re.compile(r'^(/[^:]+\.java):(\d+): error: (.*)$')

root = os.path.abspath(sys.argv[1])
write = '--write' in sys.argv
cp_file = os.path.join(root, 'target/classpath.txt')
if not os.path.exists(cp_file):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file], cwd=root, check=True)
cp = [p for p in open(cp_file).read().strip().split(':') if not p.endswith('.aar')]
cp = [os.path.join(root, 'target/classes')] + cp
if '--extra-cp' in sys.argv:
    cp = [os.path.abspath(sys.argv[sys.argv.index('--extra-cp') + 1])] + cp
src = os.path.join(root, 'src/main/java')
files = []
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('.java'):
            files.append(os.path.join(d, f))
extra = []
for d in ('target/generated-sources/r', 'stubs'):
    for dd, _, fs in os.walk(os.path.join(root, d)):
        extra += [os.path.join(dd, f) for f in fs if f.endswith('.java')]
kts = []
for d, _, fs in os.walk(src):
    kts += [os.path.join(d, f) for f in fs if f.endswith('.kt')]

if '--files' in sys.argv:
    # quick check of some files: the rest of the tree only as a source path (bodies not checked)
    chosen = [os.path.abspath(f) for f in sys.argv[sys.argv.index('--files') + 1:]]
    with tempfile.TemporaryDirectory() as out:
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                            '-implicit:none', '-XDshould-stop.ifError=GENERATE', '-d', out, '-cp', ':'.join(cp),
                            '-sourcepath', ':'.join([src, os.path.join(root, 'target/generated-sources/r'),
                                                     os.path.join(root, 'stubs')])] + chosen,
                           capture_output=True, text=True, cwd=out)
    keep, shown = False, 0
    for line in r.stderr.splitlines():
        m = err_re.match(line)
        if m:
            keep = m.group(1) in chosen
            shown += keep
        elif re.match(r'^/\S+\.java:\d+: ', line) or re.match(r'^\d+ errors?$', line) or line.startswith(('Note:', 'printing javac')):
            keep = False
        if keep:
            print(line)
    print('%d errors in the chosen files' % shown)
    sys.exit(1 if shown else 0)

STRIP = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)
_text = {}
def text_of(f):
    if f not in _text:
        _text[f] = STRIP.sub(' ', open(f, encoding='utf-8', errors='replace').read())
    return _text[f]

def pkg_of(f):
    return os.path.dirname(os.path.relpath(f, src)).replace('/', '.')

def dependents(removed, remaining):
    """Files among remaining that name (by import, qualified name or same-package simple name) a class
    declared in a removed file, transitively."""
    out = set()
    todo = list(removed)
    by_pkg = collections.defaultdict(list)
    for f in remaining:
        by_pkg[pkg_of(f)].append(f)
    left = set(remaining)
    while todo:
        f = todo.pop()
        simple = os.path.basename(f).rsplit('.', 1)[0]
        fqn = (pkg_of(f) + '.' + simple).lstrip('.')
        fq_re = re.compile(r'(?<![\w.])' + re.escape(fqn) + r'\b')
        word = re.compile(r'(?<![\w.])' + re.escape(simple) + r'\b')
        hits = [g for g in left if fqn in text_of(g) and fq_re.search(text_of(g))]
        hits += [g for g in by_pkg.get(pkg_of(f), ()) if g in left and word.search(text_of(g))]
        for g in set(hits):
            if g in left:
                left.discard(g)
                out.add(g)
                todo.append(g)
    return out

pinned = {}
for line in open(os.path.join(root, 'build-excludes.txt')):
    if '#' in line and not line.startswith('#'):
        path, why = line.split('#', 1)
        pinned[path.strip()] = why.strip()
files = [f for f in files if os.path.relpath(f, root) not in pinned]
bad = set()
errors = collections.defaultdict(list)
rounds = 0
while True:
    rounds += 1
    cand = [f for f in files if f not in bad]
    with tempfile.TemporaryDirectory() as out:
        argfile = os.path.join(out, 'args')
        with open(argfile, 'w') as a:
            a.write('\n'.join(cand + extra))
        base = ['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-implicit:none']
        r = subprocess.run(base + ['-XDcompilePolicy=simple', '-XDshould-stop.ifError=FLOW', '-d', out, '-cp', ':'.join(cp), '@' + argfile],
                           capture_output=True, text=True, cwd=out)
        if 'An exception has occurred in the compiler' in r.stderr:
            r = subprocess.run(base + ['-d', out, '-cp', ':'.join(cp), '@' + argfile],
                               capture_output=True, text=True, cwd=out)
    new = set()
    lines = r.stderr.splitlines()
    for i, line in enumerate(lines):
        m = err_re.match(line)
        if m:
            f = m.group(1)
            new.add(f)
            errors[f].append('%s:%s: %s %s' % (os.path.relpath(f, root), m.group(2), m.group(3),
                                             lines[i + 1].strip() if i + 1 < len(lines) else ''))
    if r.returncode == 0:
        break
    new -= set(extra)
    if not new:
        print(r.stderr[-3000:])
        sys.exit('javac failed in files outside src/main/java')
    bad |= new
    # a file that names a class left out can't compile either: leave out its users at once
    closure = set() if '--no-closure' in sys.argv else dependents(new, [f for f in files if f not in bad])
    bad |= closure
    print('round %d: %d files with errors, %d users of them, %d left' % (rounds, len(new), len(closure), len(files) - len(bad)), flush=True)

print('compiles: %d of %d java files' % (len(files) - len(bad), len(files)))
with open(os.path.join(root, 'target/compile-errors.txt'), 'w') as f:
    for path in sorted(bad):
        f.write('== %s\n' % os.path.relpath(path, root))
        f.write('\n'.join(errors[path][-20:]) + '\n')
if write:
    listed = set(l.split('#')[0].strip() for l in open(os.path.join(root, 'build-excludes.txt')) if l.strip() and not l.startswith('#'))
    excluded = sorted(set(os.path.relpath(p, root) for p in bad) | set(os.path.relpath(k, root) for k in kts if os.path.relpath(k, root) in listed))
    with open(os.path.join(root, 'build-excludes.txt'), 'w') as f:
        f.write('# Sources left out of the build: one path a line (see README, "The build set").\n')
        f.write('\n'.join(p + ('  # ' + pinned[p] if p in pinned else '') for p in sorted(set(excluded) | set(pinned))) + '\n')
