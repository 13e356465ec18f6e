#!/bin/bash
# Builds everything and runs all tests: the in-program tests (tests/) start the real client under
# Xvfb against the stand-in server, which this script starts on a free local port. The last line
# printed is "N passed, N failed".
# Usage: ./run-tests.sh [regex of TestClass.testMethod names to run]
set -o pipefail
here="$(cd "$(dirname "$0")" && pwd)"
cd "$here"
mvn -B -q -Dstyle.color=never package || { echo "0 passed, 1 failed"; exit 1; }
work=$(mktemp -d)
trap 'kill $stubs 2>/dev/null; rm -rf "$work"' EXIT
if [ -x "$here/run-stubs.sh" ]; then
	export SPIKE_STUBS_PORT=${SPIKE_STUBS_PORT:-$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1",0)); print(s.getsockname()[1])')}
	export SPIKE_CARD_STORAGE_PORT=${SPIKE_CARD_STORAGE_PORT:-$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1",0)); print(s.getsockname()[1])')}
	export SPIKE_PAYWAY_PORT=${SPIKE_PAYWAY_PORT:-$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1",0)); print(s.getsockname()[1])')}
	"$here/run-stubs.sh" > "$work/stubs.log" 2>&1 &
	stubs=$!
fi
export SPIKE_DATA="$work/workspace" SPIKE_CONFIG="$work/configuration"
# A recording stand-in for xdg-open, first on the PATH: the tests read what it was asked to open.
mkdir -p "$work/bin"
printf '#!/bin/sh\necho "$*" >> "%s"\n' "$work/opened.txt" > "$work/bin/xdg-open"
chmod +x "$work/bin/xdg-open"
export PATH="$work/bin:$PATH"
export SPIKE_EXTRA_BUNDLES="reference:file:$(ls "$here"/tests/target/net.fenvinex.spikeclient.tests-*.jar)"
export SPIKE_APPLICATION=net.fenvinex.spikeclient.tests.application
only=${1:+-Dspike.tests.only=$1}
export SPIKE_JAVA_OPTS="-Dspike.tests.results=$work/results.txt -Dspike.tests.opened=$work/opened.txt -Dspike.stubs.port=$SPIKE_STUBS_PORT $only"
# The program must end by itself once the runner closes its workbench (J4): another exit counts as
# a failure. A second start on the same folders runs the start test again (J1). The workbench saves
# its model each minute here; the save belongs under SPIKE_DATA, not in the folder started from (J1).
mkdir -p "$SPIKE_DATA/.metadata/.plugins/org.eclipse.core.runtime/.settings" "$work/started"
echo "WORKBENCH_SAVE_INTERVAL=1" > "$SPIKE_DATA/.metadata/.plugins/org.eclipse.core.runtime/.settings/org.eclipse.ui.workbench.prefs"
for run in "" "-Dspike.tests.only=StartTest.*"; do
	(cd "$work/started" && SPIKE_JAVA_OPTS="$SPIKE_JAVA_OPTS $run" timeout 3000 xvfb-run -a -s "-screen 0 1280x1024x24" "$here/run-client.sh") >> "$work/client.log" 2>&1 \
		|| { echo "FAIL exit status $?" >> "$work/client.log"; echo "0 passed, 1 failed" >> "$work/results.txt"; }
done
if [ -n "$(ls -A "$work/started")" ]; then
	echo "FAIL files written into the folder the client started from: $(ls -A "$work/started")" >> "$work/client.log"
	echo "0 passed, 1 failed" >> "$work/results.txt"
fi
grep -E "^(PASS|FAIL) " "$work/client.log"
if [ ! -s "$work/results.txt" ]; then
	echo "--- client log ---"; tail -100 "$work/client.log"
	[ -f "$work/stubs.log" ] && { echo "--- stand-in server log ---"; tail -50 "$work/stubs.log"; }
	echo "0 passed, 1 failed"
	exit 1
fi
if grep -q "^FAIL " "$work/client.log"; then
	echo "--- client log ---"; grep -vE "^(PASS) " "$work/client.log" | tail -300
fi
summary=$(awk '{ p += $1; f += $3 } END { print p " passed, " f " failed" }' "$work/results.txt")
echo "$summary"
case "$summary" in *" 0 failed") exit 0 ;; *) exit 1 ;; esac
