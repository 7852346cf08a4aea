#!/usr/bin/env bash
# Android resources and AAR classes for a plain Maven build (no Android SDK, no Gradle).
#  1. unpacks every AAR listed by dependency:build-classpath (Maven's dependency order)
#     into target/aar/{main,test}/<groupId>_<artifactId-version>/ (the groupId matters:
#     android.arch.core:runtime:1.1.1 and android.arch.lifecycle:runtime:1.1.1 share artifactId-version)
#  2. unzips each AAR's classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test)
#  3. runs Debian's aapt (v1) over the app's res + every main AAR's res (overlays, app first):
#     R.java for the app package (final ids) and, via --extra-packages, for each AAR's own package,
#     plus the binary resource package (.ap_) that Robolectric loads (see test_config.properties), with the
#     app's assets (the assets folder beside the manifest).
# Args: MANIFEST APP_RES[:MORE_RES] AAR_DIR CLASSES_DIR TEST_CLASSES_DIR R_OUT AP_OUT FRAMEWORK_RES_APK
# Environment:
#   M2_REPO          the local Maven repository (${settings.localRepository}), to name AAR folders by groupId
# Optional (colon-separated package lists):
#   R_SKIP_PACKAGES  AAR packages to leave out of --extra-packages
#                    (e.g. a package whose R.java is already checked into src/main/java: two R classes would clash)
#   R_ADD_PACKAGES   further packages that need an R (source packages that use R without an import)
set -euo pipefail
manifest=$1 app_res=$2 aar_dir=$3 classes=$4 test_classes=$5 r_out=$6 ap_out=$7 framework=$8
skip=${R_SKIP_PACKAGES:-} add=${R_ADD_PACKAGES:-} repo=${M2_REPO:-$HOME/.m2/repository}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

unzip_to() { # ZIP DEST [unzip options...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -qo "$zip" -d "$dest" "$@" || [ $? -eq 11 ]   # 11: nothing left to extract (e.g. support-v4's empty classes.jar)
  else (cd "$dest" && jar xf "$zip"); fi   # JDK fallback (slower, ignores the options)
}

res_args=()
IFS=: read -r -a app_dirs <<< "$app_res"   # the app's res, then stand-in libraries' res (colon-separated; missing ones skipped)
for d in "${app_dirs[@]}"; do [ -d "$d" ] && res_args+=(-S "$d"); done
pkgs=()
for kind in main test; do
  list="$aar_dir/$kind-aars.txt"
  [ -s "$list" ] || continue
  out=$classes; [ "$kind" = test ] && out=$test_classes
  IFS=: read -r -a aars < "$list" || true   # the file has no final newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    rel=${aar#"$repo"/}                               # group/path/artifactId/version/file.aar
    if [ "$rel" != "$aar" ]; then group=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
    else group=$(printf %s "$aar" | cksum | cut -d' ' -f1); fi   # not under the repo: any unique name
    dir="$aar_dir/$kind/${group}_$(basename "$aar" .aar)"
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; unzip_to "$aar" "$dir"; touch "$dir/.unpacked"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip_to "$jar" "$out"   # keep META-INF/services etc.
    done
    [ "$kind" = main ] || continue
    pkg=$(tr '\n\r\t' '   ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ] && [[ ":$skip:" != *":$pkg:"* ]]; then pkgs+=("$pkg"); fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  done
done
rm -f "$classes/META-INF/MANIFEST.MF" "$test_classes/META-INF/MANIFEST.MF"   # the libraries' manifests are not ours
IFS=: read -r -a added <<< "$add" || true
extra=$(printf '%s\n' "${pkgs[@]}" "${added[@]}" | grep -v '^$' | sort -u | paste -sd: -)

asset_args=()
if [ -d "$(dirname "$manifest")/assets" ]; then asset_args=(-A "$(dirname "$manifest")/assets"); fi
rm -rf "$r_out"; mkdir -p "$r_out" "$(dirname "$ap_out")"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R.java for the app package + $(( $(tr -cd : <<< "$extra" | wc -c) + 1 )) more (--extra-packages)"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  -J "$r_out" -F "$ap_out" \
  --extra-packages "$extra"

# aapt v1 writes every R.java with long javadoc comments (~80% of ~1 MB per package): strip them, javac is 2-3x faster
find "$r_out" -name R.java -print0 | while IFS= read -r -d '' r; do
  awk '/^[ \t]*\/\*/{c=1} !c{print} c&&/\*\/[ \t]*$/{c=0}' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done
