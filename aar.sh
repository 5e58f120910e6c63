#!/usr/bin/env bash
# Run by pom.xml before compiling: puts the classes of the AARs that Maven copied to target/aars
# into target/classes, and builds the app's resources with Debian's aapt into target/resources.ap_,
# with an R class for each library package in target/r (the app's own R is src/main/java's R.java).
set -euo pipefail
cd "$(dirname "$0")/target"
res=() pkgs=()
for aar in aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ]; then
    # aapt (v1) rejects <id name="x"/>; <item type="id" name="x"/> says the same.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
done
rm -rf r && mkdir -p r
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J r --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm -rf r/com/dalvolin
