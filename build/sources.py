#!/usr/bin/env python3
"""Copies src/main/java into the build's source folder, leaving out each file that README.md lists
under "Files left out" (`- ` entries: a path, a folder ending in /, or a glob), unless a `+ ` entry
there names it again.
Use: sources.py <target dir>"""
import fnmatch, os, re, shutil, sys

out = os.path.join(sys.argv[1], 'src')
readme = open('README.md', encoding='utf-8').read()
listed, kept_in = ([m.group(1) for m in re.finditer(r'^%s `(src/main/java/[^`]+)`' % re.escape(sign), readme, re.M)] for sign in '-+')

def named(path, entries):
    return any(path.startswith(p) if p.endswith('/') else fnmatch.fnmatchcase(path, p) for p in entries)

def left_out(path):
    return named(path, listed) and not named(path, kept_in)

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
