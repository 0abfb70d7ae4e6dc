#!/usr/bin/env python3
"""Maintenance only (not run by the build): rewrites the two lists of pom.xml from the tree.
usage: pomlists.py IN_BUILD_FILE LIBRARY_COPIES_FILE  (lines: path, or path|reason)"""
import re, sys
inb = set(open(sys.argv[1]).read().split())
lib = [l.split('|') for l in open(sys.argv[2]).read().splitlines() if l.strip()]
libset = {p for p, _ in lib}
import os
files = sorted(os.path.join(dp, f) for dp, _, fs in os.walk('src/main/java') for f in fs
               if f.endswith(('.java', '.kt')) and os.path.join(dp, f) not in inb and os.path.join(dp, f) not in libset)
p = open('pom.xml').read()
notyet = '\n'.join('      ' + f for f in files)
libs = '\n'.join('      <!-- %s -->\n      %s' % (r, f) for f, r in lib)
p = re.sub(r'<sources.not.yet.in>.*?</sources.not.yet.in>', lambda m: '<sources.not.yet.in>\n' + notyet + '\n    </sources.not.yet.in>', p, flags=re.S)
p = re.sub(r'<sources.library.copies>.*?</sources.library.copies>', lambda m: '<sources.library.copies>\n' + libs + '\n    </sources.library.copies>', p, flags=re.S)
open('pom.xml', 'w').write(p)
print(len(files), 'not yet in,', len(lib), 'library copies')
