// Tools area: the signed-in user (operator info, accounts, uploads), news (help, about, guides,
// fast news, rules texts, community content), rules, member statistics, the latest app version and
// the PDD authorisation stand-in (opening the authorisation link counts as authorised; IS_BIND_PDD
// then reads it) and the Taobao one (the OAuth callback with a code gives the user a relationId,
// which GET_INFO then reads).
'use strict';

module.exports = api => {
  const {absolute, userView} = api;
  const list = name => api.store[name] || (api.store[name] = []);

  // ---- operator --------------------------------------------------------------------------------
  api.post('/api/get_info', {auth: true}, r => api.ok(userView(r.user)));

  // The server re-syncs the user with the shops; here nothing outside changes. The client then
  // reloads the user with GET_INFO.
  api.post('/api/refresh_info', {auth: true}, () => api.ok());

  const EDITABLE = ['weChatNumber', 'nickName', 'imageUrl'];
  api.post('/api/modify_info', {auth: true}, r => {
    Object.keys(r.body).filter(k => EDITABLE.includes(k)).forEach(k => { r.user[k] = r.body[k] === null ? '' : String(r.body[k]); });
    return api.ok(true);
  });

  api.post('/api/pdd_auth_url', {auth: true}, r => {
    r.user.pddAuthorized = true;
    return api.ok(api.host + '/h5/pdd_auth/pdd_auth.html?memberKey=' + r.user.id);
  });

  api.post('/api/is_bind_pdd', {auth: true}, r => {
    if (r.user.pddAuthorized) r.user.bind = 1;
    return api.ok(r.user.bind);
  });

  // callback.html?id=<user id>&code=<auth code>, called by the Taobao stand-in for a user who approved.
  api.post('/callback.html', r => {
    const user = api.store.users.find(u => u.id === String(r.body.id));
    if (!user) return api.fail('淘宝授权失败');
    user.relationId = '27' + require('crypto').randomInt(1e7, 1e8);
    return api.ok(user.relationId);
  });

  // ---- account, upload -------------------------------------------------------------------------
  api.post('/api/get_account', {auth: true}, r => {
    const row = list('accounts').find(a => a.memberKey === r.user.id && a.type === Number(r.body.type));
    return api.ok(row ? {usableBalance: row.usableBalance} : null);
  });

  api.post('/api/file_upload', {auth: true}, r => api.ok({path: r.files[0].path}));

  // ---- news ------------------------------------------------------------------------------------
  const groupCodes = code => [code].concat(list('newsGroups').filter(g => g.parentCode === code).map(g => g.code));
  const newest = (a, b) => String(b.publishTime).localeCompare(String(a.publishTime)) || a.id.localeCompare(b.id);
  const matches = (n, keyword) => !keyword || [n.title, n.digest].some(t => String(t || '').includes(keyword));
  const num = v => (v === undefined || v === null || v === '' ? NaN : Number(v));

  // Metres between two points; -1 when either side has no location.
  const distance = (body, n) => {
    const lat1 = num(body.latitude), lng1 = num(body.longitude);
    if (!(lat1 || lng1) || isNaN(lat1) || isNaN(lng1) || !(n.latitude || n.longitude)) return -1;
    const rad = d => d * Math.PI / 180;
    const a = Math.sin(rad(n.latitude - lat1) / 2) ** 2
      + Math.cos(rad(lat1)) * Math.cos(rad(n.latitude)) * Math.sin(rad(n.longitude - lng1) / 2) ** 2;
    return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)) * 10) / 10;
  };

  const item = n => ({id: n.id, title: n.title, digest: n.digest, coverImg: n.coverImg, authorName: n.authorName,
    source: n.source, address: n.address, latitude: n.latitude, longitude: n.longitude});
  const detail = n => ({title: n.title, digest: n.digest, content: n.content, coverImg: n.coverImg,
    source: n.source, publishTime: n.publishTime, hits: n.hits || 0, isVideo: n.isVideo || 0, videoUrl: n.videoUrl || '',
    address: n.address || '', latitude: n.latitude || 0, longitude: n.longitude || 0});

  api.post('/api/news_list', r => {
    const codes = groupCodes(r.body.groupCode);
    const items = list('news').filter(n => codes.includes(n.groupCode) && matches(n, r.body.keyword)).sort(newest);
    return api.page(items.map(item), r.body);
  });

  api.post('/api/news_detail', r => api.ok({news: detail(list('news').find(x => x.id === String(r.body.id))), distance: -1}));

  api.post('/api/news_by_code', r => {
    const n = list('news').filter(x => x.groupCode === r.body.code).sort(newest)[0];
    return api.ok(n ? {news: detail(n), distance: -1} : null);
  });

  api.post('/api/news_classification', r =>
    api.list(list('newsGroups').filter(g => g.parentCode === r.body.groupCode).map(({id, code, name}) => ({id, code, name}))));

  // Community content (bizType 100 of the comment and praise collections) with the user's praise,
  // counts and the distance from the position the app sends.
  const community = (r, n) => {
    const of = name => list(name).filter(x => String(x.bizType) === '100' && x.bizKey === n.id);
    return Object.assign(item(n), {
      commentNum: of('comments').length,
      praiseNum: of('praises').length,
      praised: of('praises').some(p => p.userKey === r.user.sysKey),
      distance: distance(r.body, n),
    });
  };

  api.post('/api/community_news_list', {auth: true}, r => {
    const codes = groupCodes(r.body.groupCode);
    const hidden = list('newsUninterested').filter(u => u.memberKey === r.user.id).map(u => u.key);
    const items = list('news')
      .filter(n => codes.includes(n.groupCode) && !hidden.includes(n.id) && matches(n, r.body.keyword))
      .sort(newest);
    return api.page(items.map(n => community(r, n)), r.body);
  });

  api.post('/api/community_news', {auth: true}, r => {
    const n = list('news').find(x => x.id === String(r.body.key));
    n.hits = (n.hits || 0) + 1;
    return api.ok({news: detail(n), distance: distance(r.body, n)});
  });

  api.post('/api/news_uninterested', {auth: true}, r => {
    const key = String(r.body.key);
    if (!list('newsUninterested').some(u => u.memberKey === r.user.id && u.key === key)) {
      list('newsUninterested').push({memberKey: r.user.id, key});
    }
    return api.ok(true);
  });

  // ---- rules, members, version -----------------------------------------------------------------
  api.post('/api/get_rule', r => {
    const rule = list('rules').find(x => x.code === r.body.code);
    return api.ok(rule ? {value: rule.value, isInt: rule.isInt} : null);
  });

  // Direct members are invited by the user, indirect ones by a direct member; potential members
  // are those of both still at the initial level.
  api.post('/api/member_statistics', {auth: true}, r => {
    const users = api.store.users;
    const direct = users.filter(u => u.parentKey === r.user.id);
    const directIds = direct.map(u => u.id);
    const indirect = users.filter(u => directIds.includes(u.parentKey));
    const team = direct.concat(indirect);
    return api.ok({num: team.length, directNum: direct.length, indirectNum: indirect.length,
      potentialNum: team.filter(u => Number(u.memberType) === 1).length});
  });

  const latest = platform => list('appVersions').filter(v => v.platform === (platform || 'android'))
    .sort((a, b) => b.versionCode - a.versionCode)[0];

  api.post('/api/app_upgrade', r => {
    const v = latest(r.body.platform);
    return api.ok(v ? {versionCode: v.versionCode, versionName: v.versionName, content: v.content,
      downloadUrl: v.downloadUrl, forceUpdate: v.forceUpdate} : null);
  });

  // Test only: publish a new version {versionCode, versionName, content, downloadUrl, forceUpdate}.
  api.post('/__app_version', r => {
    const v = {platform: r.body.platform || 'android', versionCode: Number(r.body.versionCode),
      versionName: String(r.body.versionName || ''), content: String(r.body.content || ''),
      downloadUrl: String(r.body.downloadUrl || ''), forceUpdate: Number(r.body.forceUpdate) || 0};
    if (!v.versionCode) return api.fail('versionCode');
    list('appVersions').push(v);
    return api.ok(v);
  });
};
