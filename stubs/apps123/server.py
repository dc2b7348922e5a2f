#!/usr/bin/env python3
"""Stand-in for the app's web server (/Apps123/*.action), which can't be had here.

A small working replacement on localhost: it answers from a copy of data.json kept under
target/apps123 (changes stay there), wrapped in the JSONP callback the app sends.
Usage: server.py PORT DATA_DIR
"""
import json
import os
import shutil
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()


class Store:
    def __init__(self, folder):
        self.path = os.path.join(folder, "data.json")
        if not os.path.exists(self.path):
            os.makedirs(folder, exist_ok=True)
            shutil.copy(os.path.join(HERE, "data.json"), self.path)
        with open(self.path, encoding="utf-8") as f:
            self.data = json.load(f)

    def save(self):
        with open(self.path, "w", encoding="utf-8") as f:
            json.dump(self.data, f, ensure_ascii=False, indent=1)


def tab_branches(store, p):
    return [b for b in store.data["branches"] if b["customizeTabId"] == p.get("customizeTabId")]


def all_branches(store, p):
    found = tab_branches(store, p)
    if p.get("area"):
        found = [b for b in found if b["disId"] == p["area"]]
    return found


def branches_by_area(store, p):
    found = [b for b in store.data["branches"] if b["disId"] == p.get("area")]
    return [b for b in found if b["customizeTabId"] == p["customizeTabId"]] if p.get("customizeTabId") else found


def geo(store, p):
    provinces = {}
    for b in tab_branches(store, p):
        cities = provinces.setdefault(b["proName"], {})
        districts = cities.setdefault(b["cityName"], {})
        districts[b["disId"]] = b["disName"]
    return [{"proName": pro, "citys": [{"cityName": city, "dis": [{"disId": i, "disName": n} for i, n in dis.items()]}
                                       for city, dis in cities.items()]}
            for pro, cities in provinces.items()]


ACTIONS = {
    "tabs_getAllBranchInfo": all_branches,
    "tabs_getAllBranchInfoByArea": branches_by_area,
    "tabs_getGeoByCustomizeTabId": geo,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length)
        params = {k: v[0] for k, v in parse_qs(body.decode("utf-8")).items()}
        params.update({k: v[0] for k, v in parse_qs(urlparse(self.path).query).items()})
        self.answer(params)

    do_GET = do_POST

    def answer(self, params):
        name = urlparse(self.path).path
        if not (name.startswith("/Apps123/") and name.endswith(".action")) or \
                name[len("/Apps123/"):-len(".action")] not in ACTIONS:
            self.send_error(404)
            return
        with LOCK:
            result = ACTIONS[name[len("/Apps123/"):-len(".action")]](self.server.store, params)
        text = json.dumps(result, ensure_ascii=False)
        if params.get("jsoncallback"):
            text = "%s(%s)" % (params["jsoncallback"], text)
        data = text.encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("apps123: " + fmt % args + "\n")


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.store = Store(sys.argv[2])
    server.serve_forever()
