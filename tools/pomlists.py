#!/usr/bin/env python3
"""Maintenance only (not run by the build): rewrites the two lists of pom.xml from the tree.
usage: pomlists.py IN_BUILD_FILE LIBRARY_COPIES_FILE  (lines: path, or path|reason)"""
import re, subprocess, sys
inb = set(open(sys.argv[1]).read().split())
lib = [l.split('|') for l in open(sys.argv[2]).read().splitlines() if l.strip()]
libset = {p for p, _ in lib}
files = sorted(f for f in subprocess.run(['git', 'ls-files', 'src/main/java'], capture_output=True, text=True).stdout.split()
               if f.endswith(('.java', '.kt')) and f not in inb and f not in libset)
p = open('pom.xml').read()
notyet = '\n'.join('      ' + f for f in files)
libs = '\n'.join('      <!-- %s -->\n      %s' % (r, f) for f, r in lib)
p = re.sub(r'<sources.not.yet.in>.*?</sources.not.yet.in>', lambda m: '<sources.not.yet.in>\n' + notyet + '\n    </sources.not.yet.in>', p, flags=re.S)
p = re.sub(r'<sources.library.copies>.*?</sources.library.copies>', lambda m: '<sources.library.copies>\n' + libs + '\n    </sources.library.copies>', p, flags=re.S)
open('pom.xml', 'w').write(p)
print(len(files), 'not yet in,', len(lib), 'library copies')
