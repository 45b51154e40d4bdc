// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine with
// an in-memory store seeded from seed/*.json. Every call is a POST answered with the app's
// envelope {success, retObj, retList, total, exception:{msg, url}}; the header "token" names the
// session. Routes live in routes/*.js, one file per area. Node.js only, no npm packages.
'use strict';
const http = require('http');
const fs = require('fs');
const os = require('os');
const path = require('path');
const crypto = require('crypto');

const PORT = Number(process.env.PORT || 8090);
const PUBLIC = path.join(__dirname, 'public');
const UPLOADS = process.env.UPLOAD_DIR || fs.mkdtempSync(path.join(os.tmpdir(), 'zzqf-upload-'));
const TYPES = {'.html': 'text/html; charset=utf-8', '.png': 'image/png', '.jpg': 'image/jpeg',
  '.gif': 'image/gif', '.mp3': 'audio/mpeg', '.mp4': 'video/mp4', '.json': 'application/json', '.apk': 'application/vnd.android.package-archive'};

let store;
function reset() {
  store = {sessions: {}};
  const dir = path.join(__dirname, 'seed');
  for (const f of fs.readdirSync(dir).filter(f => f.endsWith('.json')).sort()) {
    // Each area's seed file adds its collections; a list named in several files is joined.
    for (const [k, v] of Object.entries(JSON.parse(fs.readFileSync(path.join(dir, f), 'utf8')))) {
      store[k] = Array.isArray(v) && Array.isArray(store[k]) ? store[k].concat(v) : v;
    }
  }
}

const routes = {};
const api = {
  get store() { return store; },
  // auth: true answers exception.url "/login" when the token names no session.
  post(p, opts, fn) {
    if (typeof opts === 'function') { fn = opts; opts = {}; }
    if (routes[p]) throw new Error('route registered twice: ' + p);
    routes[p] = {opts, fn};
  },
  ok: (retObj = null, extra = {}) => Object.assign({success: true, retObj, retList: null, total: 0, exception: null}, extra),
  list: (retList, total = retList.length) => ({success: true, retObj: null, retList, total, exception: null}),
  fail: (msg, url = null) => ({success: false, retObj: null, retList: null, total: 0, exception: {msg, url}}),
  // Slices a list by the body's page (1-based) and limit (or pageSize).
  page(items, body) {
    const page = Math.max(1, Number(body.page) || 1);
    const limit = Math.max(1, Number(body.limit || body.pageSize) || 10);
    return api.list(items.slice((page - 1) * limit, page * limit), items.length);
  },
  newId: () => crypto.randomBytes(8).toString('hex'),
  host: 'http://localhost:' + PORT,
  // A media path kept relative in the store, made absolute: the app loads some as given.
  absolute: p => (p && !/^https?:/.test(p) ? 'http://localhost:' + PORT + p : p || ''),
  // The user as the app's Operator reads it: the fields it reads, the avatar absolute.
  userView(u) {
    const {password, pddAuthorized, parentKey, qqOpenId, createTime, ...view} = u;
    view.imageUrl = api.absolute(view.imageUrl);
    return view;
  },
  login(userId) {
    const token = crypto.randomBytes(16).toString('hex');
    store.sessions[token] = userId;
    return token;
  },
  userOf: token => store.users.find(u => u.id === store.sessions[token]) || null,
  uploads: UPLOADS,
};

for (const f of fs.readdirSync(path.join(__dirname, 'routes')).filter(f => f.endsWith('.js')).sort()) {
  require(path.join(__dirname, 'routes', f))(api);
}

// multipart/form-data: fields and files, files saved under the uploads folder.
function parseMultipart(buf, type) {
  const boundary = Buffer.from('--' + /boundary=(?:"([^"]+)"|([^;]+))/.exec(type).slice(1).find(Boolean));
  const out = {fields: {}, files: []};
  let pos = buf.indexOf(boundary);
  while (pos >= 0) {
    const start = pos + boundary.length + 2;
    const next = buf.indexOf(boundary, start);
    if (next < 0) break;
    const part = buf.subarray(start, next - 2);
    const sep = part.indexOf('\r\n\r\n');
    const head = part.subarray(0, sep).toString();
    const data = part.subarray(sep + 4);
    const name = /name="([^"]*)"/.exec(head);
    const file = /filename="([^"]*)"/.exec(head);
    if (file) {
      const saved = Date.now() + '-' + path.basename(file[1]).replace(/[^\w.-]/g, '_');
      fs.writeFileSync(path.join(UPLOADS, saved), data);
      out.files.push({field: name && name[1], name: file[1], path: '/upload/' + saved, size: data.length});
    } else if (name) {
      out.fields[name[1]] = data.toString();
    }
    pos = next;
  }
  return out;
}

function parseBody(buf, type = '') {
  const text = buf.toString('utf8');
  if (type.startsWith('multipart/')) {
    const m = parseMultipart(buf, type);
    return {text: '', body: m.fields, files: m.files};
  }
  if (type.includes('x-www-form-urlencoded')) {
    return {text, body: Object.fromEntries(new URLSearchParams(text)), files: []};
  }
  try {
    const json = JSON.parse(text);
    if (json && typeof json === 'object' && !Array.isArray(json)) return {text, body: json, files: []};
  } catch (e) { /* a raw string body */ }
  return {text, body: {}, files: []};
}

function serveFile(res, file) {
  fs.stat(file, (err, st) => {
    if (err || !st.isFile()) { res.writeHead(404); res.end(); return; }
    res.writeHead(200, {'Content-Type': TYPES[path.extname(file)] || 'application/octet-stream', 'Content-Length': st.size});
    fs.createReadStream(file).pipe(res);
  });
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c));
  req.on('end', () => {
    const url = new URL(req.url, 'http://localhost');
    const p = decodeURIComponent(url.pathname);
    if (p === '/__reset') { reset(); res.end('ok'); return; }
    const route = req.method === 'POST' && routes[p];
    if (!route) {
      const file = p.startsWith('/upload/') ? path.join(UPLOADS, path.basename(p))
        : path.join(PUBLIC, path.normalize(p), p.endsWith('/') ? 'index.html' : '');
      if (!file.startsWith(PUBLIC) && !file.startsWith(UPLOADS)) { res.writeHead(403); res.end(); return; }
      serveFile(res, file);
      return;
    }
    const parsed = parseBody(Buffer.concat(chunks), req.headers['content-type']);
    Object.assign(parsed.body, Object.fromEntries(url.searchParams));
    const token = req.headers.token || '';
    const r = {body: parsed.body, text: parsed.text, files: parsed.files, token, user: token ? api.userOf(token) : null};
    let answer;
    try {
      answer = route.opts.auth && !r.user ? api.fail('登录已失效，请重新登录', '/login') : route.fn(r);
    } catch (e) {
      console.error(p, e);
      answer = api.fail(String(e.message || e));
    }
    const out = Buffer.from(JSON.stringify(answer));
    res.writeHead(200, {'Content-Type': 'application/json; charset=utf-8', 'Content-Length': out.length});
    res.end(out);
  });
});

reset();
server.listen(PORT, 'localhost', () => console.log('stand-in server on http://localhost:' + PORT));
