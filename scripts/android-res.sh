#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies has
# copied every AAR to target/aars/{main,test}/<groupId>.<artifactId>-<version>.aar.
#  - unzips each AAR beside itself (<file>.aar -> <file>/);
#  - puts each AAR's classes.jar (and libs/*.jar) contents into target/classes (test AARs:
#    target/test-classes), so kotlinc, javac and surefire all see them;
#  - runs Debian's aapt over app res + every main AAR res -> R.java for the app package and
#    every AAR package (target/generated-sources/r) and target/resources.ap_ (for Robolectric).
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

# --- aapt + framework-res.apk: Debian packages aapt and android-framework-res -------------
if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-res] installing Debian packages aapt android-framework-res" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >&2 \
      || { apt-get update -q >&2 && apt-get install -y -q aapt android-framework-res >&2; }
  fi
fi
if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "[android-res] ERROR: '$AAPT' not found. Install it: apt-get install aapt android-framework-res" >&2
  exit 1
fi
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "[android-res] ERROR: $FRAMEWORK_RES missing. Install it: apt-get install android-framework-res" >&2
  exit 1
fi

CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
GEN=$TARGET/generated-sources/r
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"

# --- AAR classes onto the class paths ------------------------------------------------------
extract_jars() { # $1 = unpacked AAR dir, $2 = destination
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$2" && jar xf "$j")   # the JDK's jar: no unzip needed
  done
}

explode() { # $1 = .aar file -> directory without .aar
  local d=${1%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$1")
}

# aapt (v1) is stricter than AGP's aapt2 about AAR res written for aapt2; patch our copies:
#  - values: <attr format=".." name="android:x"/> inside declare-styleable -> drop the format
#    (aapt1: 'Attribute "android:x" has already been defined')
#  - values: aapt2's short <id name="x"/> -> <item type="id" name="x"/>
#    (aapt1: 'Found tag id where item is expected'; lifecycle 2.3+, savedstate 1.1+)
#  - layouts etc.: forward references "@id/x" -> "@+id/x"
#    (aapt1: 'No resource found that matches the given name ... @id/x')
fixup_res() { # $1 = res dir
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
}

RES_ARGS=()
PKGS=()
for a in "$TARGET"/aars/main/*.aar; do
  [ -f "$a" ] || continue
  explode "$a"; d=${a%.aar}
  extract_jars "$d" "$CLASSES"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fixup_res "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for a in "$TARGET"/aars/test/*.aar; do
  [ -f "$a" ] || continue
  explode "$a"; extract_jars "${a%.aar}" "$TEST_CLASSES"
done

# --- app res: a patched copy; Debian's aapt (v1) knows no res/navigation: stage it as res/xml
NAV_NAMES=()
STAGED=$TARGET/res-app
rm -rf "$STAGED" && cp -r "$APP_RES" "$STAGED" && fixup_res "$STAGED"
APP_RES=$STAGED
if compgen -G "$APP_RES/navigation*" >/dev/null; then
  for nd in "$STAGED"/navigation*; do
    xd=$STAGED/xml${nd##*/navigation}
    mkdir -p "$xd"
    for f in "$nd"/*.xml; do
      [ -e "$xd/${f##*/}" ] && { echo "[android-res] ERROR: ${f##*/} in both navigation and xml" >&2; exit 1; }
      mv "$f" "$xd/"; n=${f##*/}; NAV_NAMES+=("${n%.xml}")
    done
    rmdir "$nd"
  done
  grep -rl '@navigation/' "$STAGED" --include='*.xml' | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# --- aapt: one resource table, R for every package -----------------------------------------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# androidx.cardview's R is checked-in code (src/main/java/androidx/cardview/R.java, ids pinned
# by res/values/public.xml): make no second one
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx -e "$APP_PKG" -e androidx.cardview | sort -u | paste -sd: -)
# assets: the app's and every main AAR's (e.g. threetenabp's TZDB.dat), merged as a build would
ASSETS=$TARGET/assets-merged
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS"/. "$ASSETS"/
for d in "$TARGET"/aars/main/*/assets; do [ -d "$d" ] && cp -rn "$d"/. "$ASSETS"/; done
ASSET_ARGS=()
[ -n "$(ls -A "$ASSETS")" ] && ASSET_ARGS=(-A "$ASSETS")
rm -rf "$GEN" && mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
set +x

# R.navigation.<graph> for code: same ids as R.xml.<graph>
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  RJAVA=$GEN/${APP_PKG//.//}/R.java
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do
      id=$(awk '/public static final class xml /{x=1} x && /public static final int '"$n"'=/{print; exit}' "$RJAVA" | sed 's/.*=\(0x[0-9a-fA-F]*\);.*/\1/')
      echo "        public static final int $n=$id;"
    done
    echo "    }"
    echo "}"
  } > "$RJAVA.nav"
  sed -i '$ d' "$RJAVA"   # drop R's closing brace, then append the class and the brace
  cat "$RJAVA.nav" >> "$RJAVA" && rm "$RJAVA.nav"
fi
