#!/usr/bin/env bash
# Starts the backend stand-in (server.js) on this machine, runs the given command against it,
# then stops it. The port is ZZQF_PORT (default 8090); pass the same to Maven as -Dzzqf.port.
set -u
port="${ZZQF_PORT:-8090}"
dir="$(cd "$(dirname "$0")" && pwd)"
PORT="$port" node "$dir/server.js" > "${TMPDIR:-/tmp}/zzqf-server-$port.log" 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null' EXIT
for _ in $(seq 100); do
  curl -s -o /dev/null "http://localhost:$port/" && break
  sleep 0.1
done
"$@"
