"""Debian's aapt2 knows no <macro> resources (Material 1.12 has them): put each macro's value in
place of its @macro/ references and drop the definitions."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
values = {}
for f in files:
    values.update(dict(macro.findall(open(f, encoding="utf-8").read())))
if values:
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: values[m.group(1)], macro.sub("", text))
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
