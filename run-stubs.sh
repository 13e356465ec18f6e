#!/bin/bash
# Starts the stand-in Spike server (stubs/) in the foreground on 127.0.0.1, with the card-storage
# and PayWay stand-ins. Ports: SPIKE_STUBS_PORT (default 8089), SPIKE_CARD_STORAGE_PORT (8091),
# SPIKE_PAYWAY_PORT (8092). Data file: SPIKE_STUBS_DATA (default the one built into
# the jar, stubs/src/main/resources/spike-data.xml). Build it first with 'mvn -B install -DskipTests'.
set -e
here="$(cd "$(dirname "$0")" && pwd)"
jar=$(ls "$here"/stubs/target/spike-stubs-*.jar 2>/dev/null | head -1)
if [ -z "$jar" ] || [ ! -d "$here/stubs/target/lib" ]; then
	echo "The stand-in server is not built: run 'mvn -B install -DskipTests' first." >&2
	exit 1
fi
export SPIKE_STUBS_PORT=${SPIKE_STUBS_PORT:-8089}
exec java -cp "$jar:$here/stubs/target/lib/*" net.fenvinex.stubs.SpikeStubServer "$@"
