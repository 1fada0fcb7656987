#!/usr/bin/env python3
"""Gradle-like resolution of an AAR/JAR graph: reads each POM (parents for versions/properties),
takes compile+runtime deps, highest version wins, packaging from the POM. Prints g:a:v:type."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
def path(g,a,v,ext): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.{ext}"
def fetch(coords):
    need = [c for c in coords if not os.path.exists(path(*c,'pom'))]
    if not need: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g,a,v in need)
    os.makedirs('/tmp/res/f', exist_ok=True)
    open('/tmp/res/f/pom.xml','w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>y</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn','-B','-q','-f','/tmp/res/f/pom.xml','dependency:resolve','-Dmaven.test.skip'], capture_output=True, text=True)
    if r.returncode:
        # fetch one by one to find missing
        for c in need:
            subprocess.run(['mvn','-B','-q','dependency:get',f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom','-Dtransitive=false'], capture_output=True)
def t(e, tag):
    x = e.find(NS+tag)
    return x.text.strip() if x is not None and x.text else None
pomcache = {}
def load(g,a,v):
    k=(g,a,v)
    if k in pomcache: return pomcache[k]
    p = path(g,a,v,'pom')
    if not os.path.exists(p): fetch([k])
    if not os.path.exists(p): pomcache[k]=None; return None
    root = ET.parse(p).getroot()
    props = {}
    par = root.find(NS+'parent'); parent=None
    if par is not None:
        parent = load(t(par,'groupId'),t(par,'artifactId'),t(par,'version'))
        if parent: props.update(parent['props'])
    pr = root.find(NS+'properties')
    if pr is not None:
        for c in pr: props[c.tag.replace(NS,'')] = (c.text or '').strip()
    props['project.version'] = v; props['version']=v; props['project.groupId']=g
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m[1], m[0]), s)
            if s2==s: break
            s=s2
        return s
    dm = dict(parent['dm']) if parent else {}
    dme = root.find(NS+'dependencyManagement')
    if dme is not None:
        for d in dme.iter(NS+'dependency'):
            if t(d,'version'): dm[(sub(t(d,'groupId')),sub(t(d,'artifactId')))] = sub(t(d,'version'))
    deps=[]
    de = root.find(NS+'dependencies')
    if de is not None:
        for d in de.findall(NS+'dependency'):
            sc = t(d,'scope') or 'compile'
            if sc not in ('compile','runtime') or t(d,'optional')=='true': continue
            dg, da = sub(t(d,'groupId')), sub(t(d,'artifactId'))
            dv = t(d,'version'); dv = sub(dv) if dv else dm.get((dg,da))
            if dv: dv = dv.strip('[]').split(',')[0]
            deps.append((dg,da,dv))
    pk = t(root,'packaging') or 'jar'
    info = {'props':props,'dm':dm,'deps':deps,'packaging':pk}
    pomcache[k]=info; return info
key = lambda v: [int(x) if x.isdigit() else 0 for x in re.split(r'[.-]', v)]
def main():
    roots = [l.split() [0] for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    skip = set(l.strip() for l in open(sys.argv[2])) if len(sys.argv)>2 else set()
    best = {}; forced = {}
    for r in roots:
        g,a,v = r.split(':')[:3]; forced[(g,a)] = v
    changed=True
    while changed:
        changed=False
        todo=[(g,a,v) for (g,a),v in {**best, **forced}.items()]
        fetch([c for c in todo if c[2]])
        cur = {**best}
        for (g,a),v in forced.items(): cur[(g,a)]=v
        # BFS
        seen=set(); q=list(cur.items()); result={}
        while q:
            (g,a),v = q.pop()
            if (g,a) in forced: v = forced[(g,a)]
            if f'{g}:{a}' in skip: continue
            if (g,a) in result and key(result[(g,a)])>=key(v): continue
            result[(g,a)]=v
            info = load(g,a,v)
            if not info: continue
            for dg,da,dv in info['deps']:
                if dv: q.append(((dg,da),dv))
        if result!=best: best=result; changed=True
    for (g,a),v in sorted(best.items()):
        info = load(g,a,v)
        pk = info['packaging'] if info else '?'
        if pk in ('bundle',): pk='jar'
        print(f'{g}:{a}:{v}:{pk}')
main()
