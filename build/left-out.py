#!/usr/bin/env python3
"""Rebuilds left-out.txt: tries every source file, then keeps leaving out the files that fail to
compile, with the files that import or use what they declare, until the build compiles.
Run from the checkout's root:  python3 build/left-out.py   (offline Maven, a few minutes)."""
import os, re, subprocess

SRC = 'src/main/java'


def scan():
    info = {}
    for root, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8', errors='replace').read()
            pkg = (re.search(r'^\s*package\s+([\w.]+)', text, re.M) or [None, ''])[1]
            if f.endswith('.java'):
                decl = {f[:-5]}
            else:
                decl = set(re.findall(r'^(?:\s*(?:public|internal|private|open|abstract|sealed|data|enum|annotation|inner|final|inline|value)\s+)*(?:class|object|interface|typealias)\s+(\w+)', text, re.M))
                decl |= set(re.findall(r'^(?:(?:public|internal|inline|private)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(', text, re.M))
                decl |= set(re.findall(r'^(?:(?:public|internal|private|const)\s+)*va[lr]\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\b', text, re.M))
            imports = set(re.findall(r'^\s*import\s+([\w.]+)', text, re.M))
            words = set(re.findall(r'\b[A-Za-z_]\w*\b', text))
            info[path[len(SRC) + 1:]] = (pkg, decl, imports, words)
    return info


def closure(info, out):
    """Adds the files that import, or use from the same package, a name only left-out files declare."""
    out = set(out)
    changed = True
    while changed:
        changed = False
        gone = {}
        for rel in out & info.keys():
            pkg, decl, _, _ = info[rel]
            for name in decl:
                gone.setdefault(name, set()).add(pkg)
        provided = {(pkg, name) for rel, (pkg, decl, _, _) in info.items() if rel not in out for name in decl}
        for rel, (pkg, decl, imports, words) in info.items():
            if rel in out:
                continue
            bad = any(imp.rpartition('.')[2] in gone and imp.rpartition('.')[0] in gone[imp.rpartition('.')[2]]
                      and tuple(imp.rsplit('.', 1)) not in provided for imp in imports)
            bad = bad or any(pkg in pkgs and name in words and name not in decl and (pkg, name) not in provided
                             for name, pkgs in gone.items())
            if bad:
                out.add(rel)
                changed = True
    return out


def main():
    info = scan()
    out = set()
    while True:
        open('left-out.txt', 'w').write(''.join(f + '\n' for f in sorted(out)))
        subprocess.run('rm -rf target/classes target/kotlin-classes', shell=True)
        run = subprocess.run('mvn -o -q process-classes 2>&1', shell=True, capture_output=True, text=True)
        failed = set(re.findall(r'target/main-src/([^\s:\[]+\.(?:kt|java))', run.stdout)) - out
        print(f'left out {len(out)}, newly failing {len(failed)}', flush=True)
        if run.returncode == 0:
            return
        if not failed:
            print(run.stdout[-3000:])
            raise SystemExit(1)
        out = closure(info, out | failed)


if __name__ == '__main__':
    main()
