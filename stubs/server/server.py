#!/usr/bin/env python3
"""Stand-in for the theme's servers (settings CDN, direct API, harvester, hyperpush lists).

Serves settings and hyperpush lists per theme id from data/, records tracked events and real-time
requests (GET /events lists them), and serves a plain solid PNG for any /img/ path. "{server}" in a
data file becomes this server's own base URL. Usage: server.py PORT
"""
import json
import os
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
events = []


def png(name):
    """A 64x64 PNG in one colour taken from the name."""
    rgb = bytes((zlib.crc32(name.encode()) >> s) & 0xFF | 0x40 for s in (0, 8, 16))
    raw = b"".join(b"\x00" + rgb * 64 for _ in range(64))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = "/" + url.path.strip("/")
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if path in ("/settings", "/hyperpush"):
            self.send_file("%s-%s.json" % (path[1:], query.get("t", "")))
        elif path in ("/track", "/realtime"):
            events.append(dict(query, path=path))
            self.send(200, b"{}", "application/json")
        elif path == "/events":
            self.send(200, json.dumps(events).encode(), "application/json")
        elif path.startswith("/img/"):
            self.send(200, png(path), "image/png")
        else:
            self.send(404, b"{}", "application/json")

    def send_file(self, name):
        file = os.path.join(DATA, os.path.basename(name))
        if not os.path.isfile(file):
            self.send(404, b"{}", "application/json")
            return
        with open(file, encoding="utf-8") as f:
            body = f.read().replace("{server}", "http://%s:%d" % self.server.server_address[:2])
        self.send(200, body.encode(), "application/json")

    def send(self, code, body, content_type):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
