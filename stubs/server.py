#!/usr/bin/env python3
"""Stand-in for the app's API server, which can't be had here: a small server for the two calls
the app makes, on the address of the api_base_url setting (src/main/res/values/strings.xml).

  POST /api/feedback       {"content": text}: keeps the text, answers code 200 with data;
                           an empty text answers code 400 and a message
  GET  /api/protocol/list  the agreement links of protocols.json beside this file, code 200
"""
import json
import pathlib
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

HERE = pathlib.Path(__file__).resolve().parent
SETTING = HERE.parent / 'src/main/res/values/strings.xml'
received = []  # every feedback text since the start


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, message, data=None):
        body = json.dumps({'code': code, 'message': message, 'data': data}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.path != '/api/protocol/list':
            return self.send_error(404)
        self.answer(200, 'ok', json.loads((HERE / 'protocols.json').read_text(encoding='utf-8')))

    def do_POST(self):
        if self.path != '/api/feedback':
            return self.send_error(404)
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        text = (json.loads(body or b'{}').get('content') or '').strip()
        if not text:
            return self.answer(400, '反馈内容不能为空')
        received.append(text)
        print('feedback:', text, flush=True)
        self.answer(200, 'ok', f'已收到第{len(received)}条反馈')


if __name__ == '__main__':
    url = urlsplit(re.search(r'name="api_base_url"[^>]*>([^<]+)<', SETTING.read_text(encoding='utf-8')).group(1))
    print(f'app server stand-in on {url.hostname}:{url.port}', flush=True)
    ThreadingHTTPServer((url.hostname, url.port), Handler).serve_forever()
