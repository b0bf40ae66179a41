# Run by Maven: unpacks the AARs into target/classes; aapt makes R.java and target/app.apk.
set -e
cd target
r=generated-sources/r
rm -rf aar $r
mkdir -p aar $r
res=""
for f in dependency/*.aar; do
  d=aar/$(basename $f .aar)
  unzip -qo $f -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes -x 'META-INF/*'
  mkdir -p $d/res
  find $d/res -name '*.xml' | xargs -r sed -i -e 's/<id /<item type="id" /g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g'
  res="$res -S $d/res"
done
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $r -F app.apk
sed -i 's/static final class/static class/' $r/app/solsanix/suvidhaapp/R.java
classes=$(sed -n 's/.*static class \([a-z]*\) {/\1/p' $r/app/solsanix/suvidhaapp/R.java)
for p in $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u); do
  mkdir -p $r/${p//.//}
  { echo "package $p; public final class R {"
    for c in $classes; do echo "public static class $c extends app.solsanix.suvidhaapp.R.$c {}"; done
    echo "}"; } > $r/${p//.//}/R.java
done
