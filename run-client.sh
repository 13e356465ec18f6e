#!/bin/bash
# Starts the Spike client from the program the build assembled in program/target/program.
# Usage: ./run-client.sh [extra Eclipse arguments]
# SPIKE_DATA (workspace: dialog settings, remembered login) and SPIKE_CONFIG (OSGi configuration
# area) may be set; they default to folders under ~/.spike-client.
set -e
here="$(cd "$(dirname "$0")" && pwd)"
program="$here/program/target/program"
data="${SPIKE_DATA:-$HOME/.spike-client/workspace}"
config="${SPIKE_CONFIG:-$HOME/.spike-client/configuration}"
if [ ! -d "$program/plugins" ]; then
	echo "The program is not built: run 'mvn -B install -DskipTests' first." >&2
	exit 1
fi
mkdir -p "$config" "$data"
osgi=$(ls "$program"/plugins/org.eclipse.osgi-[0-9]*.jar)
bundles=""
for jar in "$program"/plugins/*.jar; do
	[ "$jar" = "$osgi" ] && continue
	case "$(basename "$jar")" in
		org.apache.felix.scr-*|org.eclipse.equinox.common-*|org.eclipse.core.runtime-*|org.eclipse.equinox.event-*)
			entry="reference:file:$jar@2:start" ;;
		*) entry="reference:file:$jar" ;;
	esac
	bundles="${bundles:+$bundles,}$entry"
done
# Extra bundles (the in-program tests) may be added through SPIKE_EXTRA_BUNDLES.
[ -n "$SPIKE_EXTRA_BUNDLES" ] && bundles="$bundles,$SPIKE_EXTRA_BUNDLES"
cat > "$config/config.ini" <<INI
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=${SPIKE_APPLICATION:-net.fenvinex.spikeclient.application}
eclipse.product=net.fenvinex.spikeclient.product
osgi.parentClassloader=app
org.osgi.framework.bootdelegation=javax.xml.ws,javax.xml.ws.*,javax.xml.bind,javax.xml.bind.*,javax.jws,javax.jws.*,javax.xml.soap,com.sun.xml.*,com.sun.istack.*,org.jvnet.*,javax.activation
osgi.clean=true
INI
classpath="$osgi"
for jar in "$program"/lib/*.jar; do classpath="$classpath:$jar"; done
# The Equinox launcher, unlike EclipseStarter's main, shuts the framework down and ends the process
# when the application returns (Exit, Cancel in the login dialog). -clearPersistedState: the
# workbench saves its windows and editors under the workspace (SPIKE_DATA/.metadata) but restores
# none of them at the next start (the advisor asks for no restore).
exec java $SPIKE_JAVA_OPTS -Dosgi.framework="file:$osgi" -cp "$classpath" org.eclipse.equinox.launcher.Main \
	-configuration "$config" -data "$data" -consoleLog -clearPersistedState "$@"
