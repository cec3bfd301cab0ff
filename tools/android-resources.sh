#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (no Gradle, no Android SDK).
# pom.xml runs it with exec-maven-plugin in generate-sources, after dependency:build-classpath
# (phase initialize) has written target/aar/main.txt and target/aar/test.txt: the resolved AAR
# files, transitive ones included, in Maven's class-path order.
#
#  1. unzips each AAR into target/aar/{main,test}/NN-artifact-version/ (NN = Maven's order)
#  2. unzips its classes.jar and libs/*.jar into target/classes (compile and runtime AARs) or
#     target/test-classes (test-only AARs): javac and surefire put those folders on the class path
#  3. runs Debian's aapt (v1) once: R.java for the manifest package, for each package of
#     ANDROID_EXTRA_PACKAGES and for each AAR's package (read from its AndroidManifest.xml),
#     all with the same ids, and the resource apk that Robolectric loads (binary resources)
#  4. writes R2.java (R renamed R2, fields final) for each package of ANDROID_R2_PACKAGES
#
# Needs: bash, unzip, and `apt-get install aapt android-framework-res`.
set -euo pipefail

BASEDIR=${ANDROID_BASEDIR:-$(pwd)}
TARGET=${ANDROID_TARGET:-$BASEDIR/target}
MANIFEST=${ANDROID_MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES_DIR=${ANDROID_RES:-$BASEDIR/src/main/res}
ASSETS_DIR=${ANDROID_ASSETS:-$BASEDIR/src/main/assets}
GEN_DIR=${ANDROID_GEN:-$TARGET/generated-sources/aapt}
RES_APK=${ANDROID_RES_APK:-$TARGET/app-resources.ap_}
CLASSES_DIR=${ANDROID_CLASSES:-$TARGET/classes}
TEST_CLASSES_DIR=${ANDROID_TEST_CLASSES:-$TARGET/test-classes}
EXTRA_PACKAGES=${ANDROID_EXTRA_PACKAGES:-}   # the app's own packages that import their R (':' or ',' separated)
R2_PACKAGES=${ANDROID_R2_PACKAGES:-}         # packages that also get R2 (ButterKnife library modules)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

die() { echo "android-resources.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null || die "no $AAPT on PATH: apt-get install aapt android-framework-res"
[ -f "$FRAMEWORK_RES" ] || die "no $FRAMEWORK_RES: apt-get install android-framework-res"
command -v unzip >/dev/null || die "no unzip: apt-get install unzip"
[ -f "$TARGET/aar/main.txt" ] || die "no $TARGET/aar/main.txt: run through Maven (dependency:build-classpath writes it)"

# The files written by dependency:build-classpath hold one ':'-separated line (or nothing).
main_aars=$(tr ':' '\n' < "$TARGET/aar/main.txt" | sed '/^$/d')
test_aars=$(tr ':' '\n' < "$TARGET/aar/test.txt" 2>/dev/null | sed '/^$/d' | grep -vxF -e "$main_aars" || true)

package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# unpack DEST CLASSES AAR...
unpack() {
  local dest=$1 classes=$2 i=0 aar name jar
  shift 2
  rm -rf "$dest"
  mkdir -p "$dest" "$classes"
  for aar in "$@"; do
    i=$((i + 1))
    name=$(printf '%02d-%s' "$i" "$(basename "$aar" .aar)")
    unzip -q -o "$aar" -d "$dest/$name"
    for jar in "$dest/$name/classes.jar" "$dest/$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    # aapt v1 does not know the short form <id name="x"/> that newer AARs use, takes a format on a
    # framework attribute (<attr format="float" name="android:alpha"/>) as a second definition, and
    # wants a layout's forward reference to an id written @+id (material's layouts use @id).
    if [ -d "$dest/$name/res" ]; then
      find "$dest/$name/res" -path '*/values*/*.xml' -exec \
        sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
               -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dest/$name/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}
# shellcheck disable=SC2086  # paths from the local repository hold no spaces
unpack "$TARGET/aar/main" "$CLASSES_DIR" $main_aars
# shellcheck disable=SC2086
unpack "$TARGET/aar/test" "$TEST_CLASSES_DIR" $test_aars

# One aapt run. The first -S wins a name clash: the app's res, then the AARs in Maven's order.
app_package=$(package_of "$MANIFEST")
args=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN_DIR" -F "$RES_APK")
if [ -d "$RES_DIR" ]; then args+=(-S "$RES_DIR"); fi
if [ -d "$ASSETS_DIR" ]; then args+=(-A "$ASSETS_DIR"); fi
packages=$(echo "$EXTRA_PACKAGES" | tr ':,' '\n\n')
for dir in "$TARGET"/aar/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then args+=(-A "$dir/assets"); fi
  # An AAR with an empty R.txt has no resources and its classes use no R: no R class for it.
  if [ -f "$dir/R.txt" ] && [ ! -s "$dir/R.txt" ]; then continue; fi
  packages+=$'\n'$(package_of "$dir/AndroidManifest.xml")
done
extra=$(echo "$packages" | sed '/^$/d' | grep -vxF "$app_package" | awk '!seen[$0]++' | paste -sd: - || true)
if [ -n "$extra" ]; then args+=(--extra-packages "$extra"); fi

rm -rf "$GEN_DIR"
mkdir -p "$GEN_DIR" "$(dirname "$RES_APK")"
echo "$AAPT ${args[*]}" > "$TARGET/aapt-command.txt"
"$AAPT" "${args[@]}"

# R2: the same ids in a class named R2, every field final (annotation values must be constants).
for pkg in $(echo "$R2_PACKAGES" | tr ':,' '  '); do
  r="$GEN_DIR/${pkg//.//}/R.java"
  [ -f "$r" ] || die "no $r: add $pkg to ANDROID_EXTRA_PACKAGES"
  sed -e 's/\bclass R\b/class R2/' -e 's/public static int/public static final int/' "$r" > "${r%R.java}R2.java"
done
echo "android-resources.sh: $(echo "$main_aars" | grep -c . || true) AARs in target/classes," \
  "$(echo "$test_aars" | grep -c . || true) test-only AARs in target/test-classes," \
  "R.java for $app_package and $(echo "$extra" | tr ':' '\n' | grep -c . || true) more packages, $RES_APK"
