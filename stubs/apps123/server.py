#!/usr/bin/env python3
"""Stand-in for the app's web server (/Apps123/*.action), which can't be had here.

A small working replacement on localhost: it answers from a copy of data.json kept under
target/apps123 (changes stay there), wrapped in the JSONP callback the app sends.
Usage: server.py PORT DATA_DIR
"""
import datetime
import email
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
        self.folder = folder
        os.makedirs(os.path.join(folder, "upload"), exist_ok=True)
        self.path = os.path.join(folder, "data.json")
        if not os.path.exists(self.path):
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


UPLOADS_PER_DAY = 3


def member(store, member_id):
    for m in store.data["members"]:
        if m["id"] == member_id:
            return m
    return None


def answer_member(m):
    return m if m else {"error": "no_member"}


def member_login(store, p):
    for m in store.data["members"]:
        if m["mobilePhone"] == p.get("mobilePhone") and m["password"] == p.get("password"):
            return m
    return {"error": "wrong_phone_or_password"}


def get_member(store, p):
    return answer_member(member(store, p.get("memberId")))


def upload_image(store, p):
    m = member(store, p.get("memberId"))
    if not m or not p.get("file"):
        return {"error": "no_member_or_file"}
    key = "%s:%s" % (m["id"], datetime.date.today().isoformat())
    uploads = store.data.setdefault("uploads", {})
    if uploads.get(key, 0) >= UPLOADS_PER_DAY:
        return {"error": "too_many"}
    uploads[key] = uploads.get(key, 0) + 1
    name = "%s-%d-%s" % (m["id"], sum(uploads.values()), os.path.basename(p["filename"]))
    with open(os.path.join(store.folder, "upload", name), "wb") as f:
        f.write(p["file"])
    store.save()
    return {"url": "%s/Apps123/upload/%s" % (p["host"], name)}


def update_member_head(store, p):
    m = member(store, p.get("memberId"))
    if m and p.get("headPortrait"):
        m["headPortrait"] = p["headPortrait"]
        store.save()
    return answer_member(m)


def update_member_name(store, p):
    m = member(store, p.get("memberId"))
    if m and not (p.get("surname") or "").strip():
        return {"error": "empty"}
    if m:
        m["surname"] = p["surname"].strip()
        store.save()
    return answer_member(m)


def member_register(store, p):
    phone, password = (p.get("mobilePhone") or "").strip(), (p.get("password") or "").strip()
    if not phone or not password:
        return {"error": "empty"}
    if any(m["mobilePhone"] == phone for m in store.data["members"]):
        return {"error": "phone_taken"}
    new_id = str(max(int(m["id"]) for m in store.data["members"]) + 1)
    m = dict(store.data["members"][0])
    m.update({"id": new_id, "mobilePhone": phone, "password": password, "surname": phone, "userName": phone,
              "name": "", "email": "", "headPortrait": "", "level": "Member", "score": "0", "preMoney": "0",
              "cardNo": "C%04d" % int(new_id), "activationCode": "AC" + new_id, "token": "t" + new_id,
              "invitationCode": "IV" + new_id, "createDate": datetime.date.today().isoformat(),
              "appId": p.get("appId") or m["appId"]})
    store.data["members"].append(m)
    store.save()
    return m


def member_forums(store, p):
    return [f for f in store.data["forums"] if f["memberId"] == p.get("memberId")]


def forum_detail(store, p):
    for f in store.data["forums"]:
        if f["id"] == p.get("id") and f["sectionId"] == p.get("sectionId"):
            f["count"] = str(int(f["count"]) + 1)
            store.save()
            return f
    return {"error": "no_post"}


def delete_forum(store, p):
    for f in store.data["forums"]:
        if f["id"] == p.get("id") and f["memberId"] == p.get("memberId"):
            store.data["forums"].remove(f)
            store.save()
            return {"success": True}
    return {"error": "not_the_author"}


ACTIONS = {
    "tabs_getMemberForums": member_forums,
    "tabs_getForumDetail": forum_detail,
    "tabs_deleteForum": delete_forum,
    "tabs_updateMemberName": update_member_name,
    "tabs_memberRegister": member_register,
    "tabs_memberLogin": member_login,
    "tabs_getMember": get_member,
    "tabs_uploadImage": upload_image,
    "tabs_updateMemberHead": update_member_head,
    "tabs_getAllBranchInfo": all_branches,
    "tabs_getAllBranchInfoByArea": branches_by_area,
    "tabs_getGeoByCustomizeTabId": geo,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length)
        ctype = self.headers.get("Content-Type") or ""
        if ctype.startswith("multipart/form-data"):
            params = {}
            form = email.message_from_bytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in form.get_payload():
                if part.get_filename():
                    params["file"], params["filename"] = part.get_payload(decode=True), part.get_filename()
                else:
                    params[part.get_param("name", header="content-disposition")] = part.get_payload(decode=True).decode()
        else:
            params = {k: v[0] for k, v in parse_qs(body.decode("utf-8")).items()}
        params["host"] = "http://" + self.headers.get("Host", "localhost")
        self.answer(params)

    do_GET = do_POST

    def answer(self, params):
        name = urlparse(self.path).path
        if name.startswith("/Apps123/upload/"):
            path = os.path.join(self.server.store.folder, "upload", os.path.basename(name))
            if not os.path.isfile(path):
                self.send_error(404)
                return
            with open(path, "rb") as f:
                self.send_bytes(f.read(), "application/octet-stream")
            return
        if not (name.startswith("/Apps123/") and name.endswith(".action")) or \
                name[len("/Apps123/"):-len(".action")] not in ACTIONS:
            self.send_error(404)
            return
        with LOCK:
            result = ACTIONS[name[len("/Apps123/"):-len(".action")]](self.server.store, params)
        text = json.dumps(result, ensure_ascii=False)
        if params.get("jsoncallback"):
            text = "%s(%s)" % (params["jsoncallback"], text)
        self.send_bytes(text.encode("utf-8"), "text/plain; charset=utf-8")

    def send_bytes(self, data, ctype):
        self.send_response(200)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.store = Store(sys.argv[2])
    server.serve_forever()
