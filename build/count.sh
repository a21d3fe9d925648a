#!/usr/bin/env bash
# Prints how many of the first commit's source files the build compiles.
root=$(git rev-list --max-parents=0 HEAD 2>/dev/null | tail -1)
[ -n "$root" ] || { echo "First-commit source files: no git history here"; exit 0; }
git ls-tree -r --name-only "$root" src/main/java | sed 's#^src/main/java/##' | sort > target/first-commit-sources.txt
total=$(wc -l < target/first-commit-sources.txt)
sort out-of-build.txt | comm -23 target/first-commit-sources.txt - > target/first-in.txt
gone=0; built=0
while read -r f; do if [ -f "src/main/java/$f" ]; then built=$((built+1)); else gone=$((gone+1)); fi; done < target/first-in.txt
echo "First-commit source files compiled: $built of $total ($(wc -l < out-of-build.txt) out of the build, $gone merged into other files)"
