#!/usr/bin/env python3
"""Finds the source files (first commit and stubs/) that do not compile yet and writes them into the pom's excluded list.

Compiles every source file without a source path, drops each file that javac reports an error in
and compiles the rest again, until what is left compiles; the files dropped are the excluded list.
Run after `mvn generate-sources` (it needs target/classes and the generated R classes).
"""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
ALWAYS = ["io/realm/CinepolisRealmModuleMediator.java", "io/realm/ModelModuleMediator.java"]

subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt",
                "-Dmdep.includeScope=compile"], check=True)
cp = "target/classes" + os.pathsep + open("target/cp.txt").read().strip()

def sources(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".java"):
                yield os.path.join(d, f)

ROOTS = ["src/main/java", "stubs/java"]
main = sorted(sources("src/main/java")) + sorted(sources("stubs/java"))
other = sorted(sources("target/generated-sources/r"))
root = lambda p: next(r for r in ROOTS if p.startswith(r + "/"))
excluded = {p for p in main if os.path.relpath(p, root(p)) in ALWAYS}
while True:
    todo = [p for p in main if p not in excluded] + other
    with open("target/javac-args.txt", "w") as f:
        f.write("\n".join(todo))
    r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW",
                        "-encoding", "UTF-8", "-cp", cp, "-sourcepath", "target/no-source-path",
                        "-d", "target/excludes-check", "@target/javac-args.txt"],
                       capture_output=True, text=True)
    bad = {m for m in re.findall(r"^(\S+\.java):\d+: error:", r.stderr, re.M)}
    if not bad:
        break
    stray = [b for b in bad if b not in main]
    if stray:
        sys.exit("errors in generated files:\n" + "\n".join(sorted(stray)) + "\n" + r.stderr[-3000:])
    excluded |= bad
    print(f"{len(bad)} more files with errors, {len(excluded)} excluded", file=sys.stderr)

names = sorted(os.path.relpath(p, root(p)) for p in excluded)
pom = open("pom.xml").read()
block = "".join(f"                        <exclude>{n}</exclude>\n" for n in names)
pom = re.sub(r"(<!-- first-commit files that do not compile yet -->\n).*?(\s*</excludes>)",
             lambda m: m.group(1) + block.rstrip("\n") + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(names)} of {len(main)} files excluded")
