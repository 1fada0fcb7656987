#!/usr/bin/env python3
"""Brings into the build every file of build-excludes.txt that now compiles.
Usage (repo root, after `mvn -B -q install -DskipTests -pl build/android,stubs`):
    python3 build/bring-in.py [PATH_PREFIX ...]
Only excluded files under the given prefixes (relative to src/main/java) are tried; default all.
1. A file whose imports all resolve (to libraries, stubs, included files or other candidates) and that
   uses no R/R2 field missing from the generated R is a candidate.
2. Candidates go in; `mvn compile` runs; files with errors go back out (with the candidates that import
   them); repeat until the build is green. build-excludes.txt is rewritten ($ written as ?)."""
import glob, os, re, subprocess, sys, zipfile
SRC = 'src/main/java'
M2 = os.path.expanduser('~/.m2/repository')

def classes_of(root):
    out = set()
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.class'):
                out.add(os.path.relpath(os.path.join(d, f), root)[:-6].replace('/', '.').replace('$', '.'))
    return out

def lib_index():
    names = classes_of('build/android/target/classes') | classes_of('stubs/target/classes')
    pom = open('build/android/pom.xml').read()
    jars = []
    for g, a, v, rest in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>(<type>aar</type>)?', pom):
        if rest: continue
        v = v.replace('${kotlin.version}', '1.7.22')
        jars.append(f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar")
    jars += glob.glob(f'{M2}/org/robolectric/android-all/15-robolectric-14663667-2/*.jar')
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                names.update(n[:-6].replace('/', '.').replace('$', '.') for n in z.namelist() if n.endswith('.class'))
    return names

def r_fields():
    """type.name pairs that the generated R holds (from the manifest package's R.java)."""
    fields = set()
    for p in glob.glob('build/android/target/generated-sources/r/com/telneria/xxp/R.java'):
        kind = None
        for line in open(p):
            m = re.match(r'\s*public static (?:final )?class (\w+)', line)
            if m: kind = m.group(1); continue
            m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)', line)
            if m and kind: fields.add(f'{kind}.{m.group(1)}')
    return fields

def main():
    prefixes = sys.argv[1:]
    lines = [l.rstrip('\n') for l in open('build-excludes.txt')]
    header = [l for l in lines if l.startswith('#') or not l.strip()]
    excluded = {l.replace('?', '$') for l in lines if l.strip() and not l.startswith('#')}
    files = {}
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(d, f), SRC)
                files[rel] = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
    lib = lib_index()
    libpk = {n.rsplit('.', 1)[0] for n in lib}
    libpk |= {p for n in libpk for p in [n.rsplit('.', 1)[0]] if '.' in n}
    rf = r_fields()
    sym, pkg = {}, {}
    for rel, t in files.items():
        m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pk = m.group(1) if m else ''
        pkg[rel] = pk
        pat = (r'\b(?:class|interface|enum|@interface)\s+(\w+)' if rel.endswith('.java') else
               r'^(?:[a-z]+\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)')
        for m in re.finditer(pat, t, re.M):
            sym.setdefault(pk + '.' + m.group(1), set()).add(rel)
        sym.setdefault(pk + '.' + os.path.basename(rel).split('.')[0], set()).add(rel)
    ownpk = set(pkg.values())
    cand = {f for f in excluded if f in files and (not prefixes or any(f.startswith(p) for p in prefixes))}
    CHECKED_R.update(p for p in ownpk if os.path.exists(os.path.join(SRC, p.replace('.', '/'), 'R.java')))
    def deps_of(rel):
        """(imports all resolvable, [set of files that can each satisfy one import])"""
        t = files[rel]; need = []
        for imp in re.findall(r'^import\s+(?:static\s+)?([\w.*`]+)', t, re.M):
            imp = imp.replace('`', '')
            if imp.startswith(('java.', 'javax.', 'kotlin.', 'kotlinx.coroutines', 'org.w3c', 'org.xml', 'org.json', 'dalvik.', 'kotlinx.android.synthetic')) or re.search(r'\.R2?$', imp):
                continue
            if imp.endswith('.*'):
                if imp[:-2] not in libpk and imp[:-2] not in ownpk: return False, []
                continue
            parts = imp.split('.'); hit = False
            for i in range(len(parts), 0, -1):
                pre = '.'.join(parts[:i])
                if pre in lib: hit = True; break
                if pre in sym: need.append(sym[pre] - {rel}); hit = True; break
            if not hit and not ('.'.join(parts[:-1]) in libpk and not imp.startswith('com.telneria')): return False, []
        for kind, name in re.findall(r'(?<![\w.])R2?\.(\w+)\.(\w+)', t):
            if rf and f'{kind}.{name}' not in rf and pkg[rel] not in CHECKED_R: return False, []
        return True, [n for n in need if n]
    info = {f: deps_of(f) for f in cand}
    def prune():
        changed = True
        while changed:
            changed = False
            for f in list(cand):
                ok, need = info[f]
                if not ok or any(all(d in excluded and d not in cand for d in alts) for alts in need):
                    cand.discard(f); changed = True
    prune()
    print(f'{len(cand)} candidates', flush=True)
    def write(inset):
        keep = sorted(excluded - inset)
        open('build-excludes.txt', 'w').write('\n'.join(header) + '\n' + ''.join(k.replace('$', '?') + '\n' for k in keep))
    it = 0
    while True:
        it += 1
        write(cand)
        r = subprocess.run(['mvn', '-B', '-q', 'clean', 'compile', '-pl', 'build/app'], capture_output=True, text=True)
        out = r.stdout + r.stderr
        errs = {e for e in re.findall(r'filtered-src/([^\s:]+?\.(?:kt|java))', out)}
        print(f'round {it}: {"green" if r.returncode == 0 else f"{len(errs)} files with errors"}; {len(cand)} in', flush=True)
        if r.returncode == 0: break
        bad = errs & cand
        if not bad:
            open('/tmp/bring-in.log', 'w').write(out)
            write(set()); sys.exit('errors outside the candidates: see /tmp/bring-in.log')
        cand -= bad
        prune()
    print(f'brought in {len(cand)} files')

CHECKED_R = set()
main()
