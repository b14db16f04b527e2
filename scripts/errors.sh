#!/usr/bin/env bash
# Compiles every source file (first commit, stubs/, generated R) in a scratch folder, without the
# pom's excluded list, and prints javac's errors for the files whose paths contain one of the
# given words (all errors when none is given). Needs target/cp.txt and target/classes, which
# `mvn generate-sources` and scripts/excludes.py leave behind.
set -uo pipefail
cd "$(dirname "$0")/.."
out=$(mktemp -d)
find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null \
    | grep -v -e 'src/main/java/io/realm/CinepolisRealmModuleMediator.java' -e 'src/main/java/io/realm/ModelModuleMediator.java' \
    > "$out/files"
javac -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 \
    -cp "target/classes:$(cat target/cp.txt)" -sourcepath "$out/none" -d "$out/classes" @"$out/files" 2> "$out/err"
if [ $# -eq 0 ]; then
    cat "$out/err"
else
    python3 - "$out/err" "$@" <<'PY'
import re, sys
text = open(sys.argv[1]).read()
words = sys.argv[2:]
blocks = re.split(r"(?m)^(?=\S+\.java:\d+: error:)", text)
shown = [b for b in blocks if re.match(r"\S+\.java:\d+: error:", b) and any(w in b.split(":")[0] for w in words)]
sys.stdout.write("".join(shown))
print(f"{len(shown)} errors in files matching {words}", file=sys.stderr)
PY
fi
rm -rf "$out"
