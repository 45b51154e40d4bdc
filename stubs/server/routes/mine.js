// Mine area: the message centre (MessageVm). News for the help, about and guide groups is seed
// data only (the tools area's seed/news.json); the news and upgrade routes are the tools area's.
'use strict';
module.exports = api => {
  // type 1: system announcements; 2: business notices of userKey; 3: both. Newest first.
  api.post('/api/message_list', {auth: true}, r => {
    const type = Number(r.body.type);
    const userKey = r.body.userKey || null;
    const list = (api.store.messages || [])
      .filter(m => (type !== 2 && m.type === 1) || (type !== 1 && m.type === 2 && userKey !== null && m.userKey === userKey))
      .sort((a, b) => b.createTime.localeCompare(a.createTime))
      .map(({title, content, type, createTime}) => ({title, content, type, createTime}));
    return api.page(list, r.body);
  });
};
