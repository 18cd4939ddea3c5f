#!/usr/bin/env python3
"""Copies src/main/java into the build's source folder, leaving out each file that README.md lists
under "Files left out": a path, a folder ending in /, or a glob.
Use: sources.py <target dir>"""
import fnmatch, os, re, shutil, sys

out = os.path.join(sys.argv[1], 'src')
listed = re.findall(r'^- `(src/main/java/[^`]+)`', open('README.md', encoding='utf-8').read(), re.M)

def left_out(path):
    return any(path.startswith(p) if p.endswith('/') else fnmatch.fnmatchcase(path, p) for p in listed)

shutil.rmtree(out, ignore_errors=True)
kept = 0
for root, _, files in os.walk('src/main/java'):
    for f in files:
        src = os.path.join(root, f)
        if left_out(src):
            continue
        dst = os.path.join(out, os.path.relpath(src, 'src/main/java'))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
        kept += 1
print(f'{kept} source files in the build')
