#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the classpath, compiles the app's and the libraries' resources with
# Debian's aapt v1 into target/resources.ap_, and writes R.java for com.ll.common and for each
# library package from the one resource table (target/R.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/aar-ids/values

res_dirs=()
for a in $t/aars/all/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aar/$n
  unzip -qo "$a" -d "$d"
  # AARs that only the tests use go to the test classes.
  out=$t/classes
  [ -f $t/aars/main/$n.aar ] || out=$t/test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  if [ -d "$d/res" ]; then
    # aapt v1 reads the aapt2 forms of these two declarations only when rewritten.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    res_dirs+=(-S "$d/res")
  fi
done

# Library layouts use @id/x before they declare it, so every @+id/x is declared up front.
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $t/aar/*/res 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > $t/aar-ids/values/ids.xml

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_dirs[@]}" -S $t/aar-ids \
  -J $t/generated-sources/r --custom-package com.ll.common \
  --output-text-symbols $t -F $t/resources.ap_

# Each library's R holds the symbols of its own R.txt, with the ids of the final table.
for d in $t/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  echo "$pkg $d/R.txt"
done | sort | awk '{ f[$1] = f[$1] " " $2 } END { for (p in f) print p f[p] }' |
while read -r pkg files; do
  dir=$t/generated-sources/r/${pkg//.//}
  mkdir -p "$dir"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FILENAME != full { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      val = $4; for (i = 5; i <= NF; i++) val = val " " $i
      if ($1 == "int[]") { gsub(/[{}]/, "", val); val = "{" val "}" }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (type in body) print "  public static final class " type " {\n" body[type] "  }"
      print "}"
    }' full=$t/R.txt $files $t/R.txt > "$dir/R.java"
done
