// Community area: comments and praises (bizType 100 community content, bizType 200 the default
// blessing video's barrage), and the blessing comments as the comment sheet and my comments list
// and delete them (the blessingComments collection is the blessing area's). Seed data in
// seed/community.json; the community news, groups and not-interested routes are the tools area's.
'use strict';

module.exports = api => {
  const abs = api.absolute;
  const pad = n => String(n).padStart(2, '0');
  const now = () => {
    const d = new Date();
    return `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
  };
  const col = name => (api.store[name] = api.store[name] || []);
  const userBy = (field, value) => api.store.users.find(u => u[field] === value) || {};
  // Newest first; a stable sort keeps comments of the same second in the order they were added.
  const newest = field => (a, b) => String(b[field]).localeCompare(String(a[field]));
  const of = (name, body) => col(name).filter(x => String(x.bizType) === String(body.bizType) && x.bizKey === String(body.bizKey));

  const commentView = c => {
    const user = userBy('sysKey', c.userKey);
    return {id: c.id, bizKey: c.bizKey, bizName: c.bizName, bizCover: c.bizCover,
      bizTypeName: c.bizTypeName, avatar: abs(user.imageUrl), userName: user.nickName || '', content: c.content,
      createTime: c.createTime};
  };

  // {bizType, bizKey, page, limit} the comments on one item; with onlySelf the user's own (bizKey null: all).
  api.post('/api/comment_list', r => {
    const b = r.body;
    if (b.onlySelf && !r.user) return api.fail('登录已失效，请重新登录', '/login');
    const items = col('comments').filter(c => String(c.bizType) === String(b.bizType)
      && (b.bizKey == null || c.bizKey === String(b.bizKey))
      && (!b.onlySelf || c.userKey === r.user.sysKey)).sort(newest('createTime'));
    return api.page(items.map(commentView), b);
  });

  api.post('/api/add_comment', {auth: true}, r => {
    const b = r.body;
    const content = String(b.content || '').trim();
    if (!content) return api.fail('评论内容不能为空');
    const c = {id: api.newId(), bizType: Number(b.bizType), bizKey: String(b.bizKey), bizTypeName: b.bizTypeName || null,
      bizName: b.bizName || null, bizCover: b.bizCover || null, userKey: r.user.sysKey, content, createTime: now()};
    col('comments').unshift(c);
    return api.ok(commentView(c));
  });

  // {bizType, key, onlySelf} -> retObj the number of comments removed.
  api.post('/api/comment_del', {auth: true}, r => {
    api.store.comments = col('comments').filter(c => c.id !== String(r.body.key));
    return api.ok(1);
  });

  api.post('/api/comment_num', r => api.ok(of('comments', r.body).length));

  api.post('/api/praise_num', r => api.ok(of('praises', r.body).length));

  // Praised: retObj true; not praised: null.
  api.post('/api/is_praised', {auth: true}, r =>
    api.ok(of('praises', r.body).some(p => p.userKey === r.user.sysKey) ? true : null));

  // Toggles the user's praise; retObj the item's praise count now.
  api.post('/api/praise', {auth: true}, r => {
    const b = r.body;
    const praises = col('praises');
    const i = praises.findIndex(p => String(p.bizType) === String(b.bizType) && p.bizKey === String(b.bizKey) && p.userKey === r.user.sysKey);
    if (i >= 0) praises.splice(i, 1);
    else praises.push({bizType: Number(b.bizType), bizKey: String(b.bizKey), userKey: r.user.sysKey});
    return api.ok(of('praises', b).length);
  });

  // ---- blessing comments ----
  const blessingView = c => {
    const user = userBy('id', c.memberKey);
    return {id: c.id, memberKey: c.memberKey, name: user.nickName || '', icon: abs(user.imageUrl),
      content: c.content, time: c.time};
  };

  // {logKey, page, limit} a post's comments (the feed's comment sheet), else {memberKey, …} a member's.
  api.post('/api/blessing_comment_list', r => {
    const b = r.body;
    const items = col('blessingComments')
      .filter(c => (b.logKey != null ? c.logKey === String(b.logKey) : c.memberKey === String(b.memberKey)))
      .sort(newest('time'));
    return api.page(items.map(blessingView), b);
  });

  api.post('/api/blessing_comment_del', {auth: true}, r => {
    api.store.blessingComments = col('blessingComments').filter(c => c.id !== String(r.body.key));
    return api.ok(true);
  });
};
