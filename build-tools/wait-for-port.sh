#!/usr/bin/env bash
# Waits until something listens on 127.0.0.1:PORT (the Passport stub), at most SECONDS.
#   wait-for-port.sh PORT [SECONDS]
port=$1 seconds=${2:-30}
for ((i = 0; i < seconds * 10; i++)); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && exit 0
  sleep 0.1
done
echo "nothing listens on port $port after ${seconds}s" >&2
exit 1
