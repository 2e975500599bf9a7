#!/usr/bin/env python3
"""Developer tool: brings first-commit files into the build as far as they compile.
  python3 build/fixpoint.py [GLOB ...]
Takes the listed files that match a GLOB (paths from the repo root, e.g. 'src/main/java/com/velraria/**';
'**' for every listed file; none: only check) off build/excluded-sources.txt, compiles, puts back each file with an error,
and repeats until the build compiles. Errors in stubs/ or in R stop it."""
import fnmatch, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build/excluded-sources.txt')
SRC = os.path.join(ROOT, 'target/src') + '/'
ERR = re.compile(r'^\[ERROR\] (?:File being compiled: )?(?:file://)?(' + re.escape(SRC) + r'[^:\[]+?\.(?:kt|java))(?:[:\[ ]|$)')


def read():
    return [l.rstrip('\n') for l in open(LIST, encoding='utf-8')] if os.path.exists(LIST) else []


def write(lines):
    body = sorted(set(l for l in lines if l.strip()))
    open(LIST, 'w', encoding='utf-8').write('\n'.join(body) + ('\n' if body else ''))


def java_files():
    # the project's own Java files in target/src (not stubs/ nor R)
    return [os.path.join(d, f) for d, _, fs in os.walk(SRC) for f in fs if f.endswith('.java')
            and os.path.exists(os.path.join(ROOT, 'src/main/java', os.path.relpath(os.path.join(d, f), SRC)))]


def main():
    globs = sys.argv[1:]
    lines = read()
    taken = [l for l in lines if any(fnmatch.fnmatch(l, g) for g in globs)]
    lines = [l for l in lines if l not in taken]
    write(lines)
    print(f'trying {len(taken)} files', flush=True)
    offline = ['-o'] if os.path.isdir(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-maven-plugin')) else []
    proc = ['-Dmaven.compiler.proc=none']  # javac lists every error without annotation processing
    for round_ in range(60):
        r = subprocess.run(['mvn', '-B', *offline, *proc, 'compile'], cwd=ROOT, capture_output=True, text=True)
        out = r.stdout + r.stderr
        open(os.path.join(ROOT, 'target/fixpoint.log'), 'w').write(out)
        if r.returncode == 0 and proc:
            proc = []
            continue
        if r.returncode == 0:
            print(f'round {round_}: compiles; {len(taken) - len(set(taken) & set(read()))} of {len(taken)} files came in')
            return 0
        bad = set()
        other = []
        for line in out.splitlines():
            m = ERR.match(line)
            if m:
                bad.add(m.group(1)[len(SRC):])
            elif line.startswith('[ERROR]') and ('error:' in line or 'e: ' in line):
                other.append(line)
        for name in re.findall(r'IR class for (\w+) not found', out):
            # kotlinc passes a Java file whose types don't resolve: take out the Java files that name the missing class
            own = java_files()
            if not any(os.path.basename(f)[:-5] == name for f in own):
                bad.update(f[len(SRC):] for f in own if re.search(r'\b' + name + r'\b', open(f, encoding='utf-8').read()))
        # javac reports a missing qualified name once: take out every Java file that names it
        keys = set(p + '.' + c for c, p in re.findall(r'symbol: +class (\w+)\s+location: package ([\w.]+)', out))
        keys |= set(re.findall(r'error: package ([\w.]+) does not exist', out))
        if keys:
            for f in java_files():
                prefixes = set()
                for tok in set(re.findall(r'(?<![\w.])[A-Za-z_][\w.]*\.\w+', open(f, encoding='utf-8').read())):
                    parts = tok.split('.')
                    prefixes.update('.'.join(parts[:i]) for i in range(2, len(parts) + 1))
                if keys & prefixes:
                    bad.add(f[len(SRC):])
        add = set()
        for rel in bad:
            p = 'src/main/java/' + rel
            if os.path.exists(os.path.join(ROOT, p)):
                add.add(p)
            else:
                print('error outside src/main/java:', rel)
                for line in out.splitlines():
                    if rel in line:
                        print('  ', line[:300])
                write(read() + taken)
                return 1
        if not add:
            print('\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]'))[:6000])
            write(read() + taken)
            print('no file to blame: the tried files are listed again')
            return 1
        write(read() + sorted(add))
        print(f'round {round_}: {len(add)} files with errors put back', flush=True)
    return 1


if __name__ == '__main__':
    sys.exit(main())
