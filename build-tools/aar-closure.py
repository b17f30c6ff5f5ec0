#!/usr/bin/env python3
"""Lists the dependency closure of some androidx / Kotlin libraries the way Gradle resolves it
(highest version wins; a pom's dependencyManagement aligns its siblings), which Maven cannot do for
AARs. Not run by the build: run it when adding or bumping a library, then copy the result into
pom.xml (aar -> maven-dependency-plugin artifactItems, jar -> <dependencies>).

    python3 build-tools/aar-closure.py group:artifact:version ...

Prints group:artifact:version:packaging, one a line. Kotlin multiplatform roots (those with an
-android / -jvm sibling, or packaging pom) are marked "root": leave them out of pom.xml.
Poms come from ~/.m2; a missing one is fetched with `mvn dependency:get`.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from collections import defaultdict

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    return [(1, int(p)) if p.isdigit() else (0, p) for p in re.split(r"[.-]", v)]

def vmax(a, b):
    if a is None or b is None:
        return a or b
    return a if vkey(a) >= vkey(b) else b

def norm(v):  # "[1.7.6]" or "[1.7.6,1.7.6]" -> "1.7.6"
    v = v.strip()
    return v.strip("[]()").split(",")[0] if v.startswith(("[", "(")) else v

_poms = {}
def read_pom(g, a, v):
    """(packaging, dependencies, managed) of g:a:v; compile/runtime, non-optional dependencies."""
    if (g, a, v) in _poms:
        return _poms[(g, a, v)]
    path = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(path):
        subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                        "-Dtransitive=false"], capture_output=True)
    if not os.path.exists(path):
        print(f"missing pom {g}:{a}:{v}", file=sys.stderr)
        _poms[(g, a, v)] = None
        return None
    root = ET.parse(path).getroot()
    text = lambda e, n: (e.findtext(NS + n) or "").strip() or None
    props = {"project.version": v}
    for p in root.find(NS + "properties") or []:
        props[p.tag.replace(NS, "")] = (p.text or "").strip()
    subst = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    managed = [(text(d, "groupId"), text(d, "artifactId"), norm(subst(text(d, "version"))))
               for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency")
               if text(d, "version")]
    versions = {(g2, a2): v2 for g2, a2, v2 in managed}
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if text(d, "optional") == "true" or text(d, "scope") in ("test", "provided", "system"):
            continue
        ga = (text(d, "groupId"), text(d, "artifactId"))
        dv = norm(subst(text(d, "version"))) if text(d, "version") else versions.get(ga)
        if dv and "$" not in dv:
            deps.append((*ga, dv))
    _poms[(g, a, v)] = (text(root, "packaging") or "jar", deps, managed)
    return _poms[(g, a, v)]

def closure(roots):
    selected = {(g, a): v for g, a, v in roots}
    while True:  # re-walk with the versions chosen so far until nothing changes
        wanted, aligned, seen = defaultdict(lambda: None), defaultdict(lambda: None), set()
        queue = [(g, a) for g, a, _ in roots]
        for g, a, v in roots:
            wanted[(g, a)] = vmax(wanted[(g, a)], v)
        while queue:
            ga = queue.pop()
            if ga in seen:
                continue
            seen.add(ga)
            pom = read_pom(*ga, vmax(selected.get(ga), wanted[ga]))
            if pom:
                for g, a, v in pom[1]:
                    wanted[(g, a)] = vmax(wanted[(g, a)], v)
                    queue.append((g, a))
                for g, a, v in pom[2]:
                    aligned[(g, a)] = vmax(aligned[(g, a)], v)
        new = {ga: vmax(wanted[ga], aligned.get(ga)) for ga in seen}
        if new == selected:
            return selected
        selected = new

if __name__ == "__main__":
    chosen = closure([tuple(arg.split(":")) for arg in sys.argv[1:]])
    for (g, a), v in sorted(chosen.items()):
        pom = read_pom(g, a, v)
        packaging = pom[0] if pom else "?"
        root = packaging == "pom" or (g, a + "-android") in chosen or (g, a + "-jvm") in chosen
        print(f"{g}:{a}:{v}:{packaging}" + ("  root" if root else ""))
