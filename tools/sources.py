#!/usr/bin/env python3
"""Lays out the sources that the build compiles: every .java/.kt file under the source roots
(src/main/java, stubs) that pom.xml does not list as not yet in the build, as symbolic links in one
folder (the folder kotlinc and javac read).

usage: sources.py OUT_DIR "EXCLUDED PATHS..." ROOT..."""
import os, shutil, sys

out, excluded, roots = sys.argv[1], set(sys.argv[2].split()), sys.argv[3:]
shutil.rmtree(out, ignore_errors=True)
missing = set(excluded)
n = 0
for root in roots:
    for dp, _, files in os.walk(root):
        for f in files:
            path = os.path.join(dp, f)
            if not f.endswith(('.java', '.kt')):
                continue
            if path in excluded:
                missing.discard(path)
                continue
            dest = os.path.join(out, os.path.relpath(path, root))
            if os.path.lexists(dest):
                sys.exit('sources.py: %s stands in two source roots' % dest)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.abspath(path), dest)
            n += 1
if missing:
    sys.exit('sources.py: listed as not in the build but not found: ' + ' '.join(sorted(missing)))
print('sources.py: %d files in the build, %d not yet' % (n, len(excluded)))
