#!/usr/bin/env python3
"""The build's generate-sources step (pom.xml runs it).

1. target/src-main: src/main/java less the files that build-excludes.txt names.
2. target/classes: the classes of every AAR in target/aars (classes.jar and libs/*.jar),
   so that kotlinc, javac and the tests see them. They are unpacked once into target/aar-classes;
   target/classes and target/kotlin-classes start afresh each build, so that no class of a file
   that has left the build stays behind.
3. The resources, R and Robolectric's test config: build/resources.py.
"""
import os, shutil, sys, zipfile, io

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')


def filtered_sources():
    src = os.path.join(root, 'src', 'main', 'java')
    out = os.path.join(target, 'src-main')
    excluded = set()
    path = os.path.join(root, 'build-excludes.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in excluded:
                wanted.add(rel)
    # drop what is no longer wanted, copy what changed
    if os.path.isdir(out):
        for d, _, files in os.walk(out):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), out)
                if rel not in wanted:
                    os.remove(os.path.join(d, f))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)


def aar_classes():
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'aar-classes')
    stamp = os.path.join(target, 'aars.unpacked')
    names = sorted(f for f in os.listdir(aars) if f.endswith('.aar')) if os.path.isdir(aars) else []
    if not (os.path.exists(stamp) and open(stamp).read() == '\n'.join(names)):
        unpack(aars, names, classes)
        open(stamp, 'w').write('\n'.join(names))
    for d in ('classes', 'kotlin-classes'):
        shutil.rmtree(os.path.join(target, d), ignore_errors=True)
    shutil.copytree(classes, os.path.join(target, 'classes'))


def unpack(aars, names, classes):
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for name in names:
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for member in jar.namelist():
                            if member.endswith('.class') or (not member.endswith('/') and not member.startswith('META-INF/')):
                                jar.extract(member, classes)
                            elif member.startswith('META-INF/') and member.endswith('.kotlin_module'):
                                jar.extract(member, classes)


if __name__ == '__main__':
    filtered_sources()
    aar_classes()
    import runpy
    runpy.run_path(os.path.join(root, 'build', 'resources.py'), run_name='__main__')
