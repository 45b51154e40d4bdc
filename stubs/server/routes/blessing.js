// Blessing area: the blessing feed (posts, likes, follows, shares, comments), publishing, music,
// audio templates, the default blessing video and heart recharge orders. Seed data in
// seed/blessing.json; users and accounts are the tools area's (seed/users.json), capital records
// the member area's. BLESSING_COMMENT_LIST/DEL are registered by the community area on the same
// blessingComments collection.
'use strict';
const crypto = require('crypto');

module.exports = api => {
  const abs = api.absolute;
  const pad = n => String(n).padStart(2, '0');
  const now = () => {
    const d = new Date();
    return `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
  };
  const s = () => api.store;
  const col = name => (s()[name] = s()[name] || []);
  // A raw string body (upString) may arrive bare or JSON-quoted.
  const raw = r => String(r.text || '').trim().replace(/^"(.*)"$/, '$1');
  const userOf = id => s().users.find(u => u.id === id);
  const account = (memberKey, type) => {
    let a = col('accounts').find(x => x.memberKey === memberKey && x.type === type);
    if (!a) col('accounts').push(a = {memberKey, type, usableBalance: 0});
    return a;
  };
  const record = (memberKey, type, recType, money, remark) => col('capitalRecords').unshift(
    {memberKey, type, recType, money, remark, createTime: now()});
  const following = (memberKey, targetKey) =>
    col('blessingFollows').some(f => f.memberKey === memberKey && f.targetKey === targetKey);
  const likes = id => col('blessingLikes').filter(l => l.blessingId === id);

  // A post as the feed reads it (BlessingScrollModel), for the requester.
  const postView = (b, me) => {
    const u = userOf(b.memberKey) || {};
    return {
      id: b.id, content: b.content, videoUrl: b.videoUrl || '', imageUrls: b.imageUrls || '',
      isVideo: !!b.videoUrl, isLike: likes(b.id).some(l => l.memberKey === me),
      isAttention: following(me, b.memberKey), address: b.address || '', createTime: b.createTime,
      name: u.nickName || '', icon: abs(u.imageUrl), likeNum: likes(b.id).length, shareNum: b.shareNum || 0,
      discussNum: col('blessingComments').filter(c => c.logKey === b.id).length,
      falseLikeNum: b.falseLikeNum || 0, falseShareNum: b.falseShareNum || 0,
      voiceUrl: b.voiceUrl || '', voiceName: b.voiceName || '', memberKey: b.memberKey,
      templateKey: b.templateKey || '', endUrl: b.endUrl || '', inviteCode: u.inviteCode || '',
      auditionBegin: b.auditionBegin || 0, auditionEnd: b.auditionEnd || 0,
    };
  };
  const newest = list => list.slice().sort((a, b) => b.createTime.localeCompare(a.createTime));

  // ---- feed and member pages ----
  // memberKey "" is the hot feed (every post); a memberKey lists that member's posts.
  api.post('/api/blessing_list', {auth: true}, r => {
    const memberKey = r.body.memberKey || '';
    const posts = newest(col('blessings').filter(b => !memberKey || b.memberKey === memberKey));
    return api.page(posts.map(b => postView(b, r.user.id)), r.body);
  });

  api.post('/api/blessing_zan', {auth: true}, r => {
    const id = raw(r);
    col('blessingLikes').push({blessingId: id, memberKey: r.user.id});
    return api.ok(likes(id).length);
  });

  api.post('/api/blessing_cancel_zan', {auth: true}, r => {
    const id = raw(r);
    s().blessingLikes = col('blessingLikes').filter(l => !(l.blessingId === id && l.memberKey === r.user.id));
    return api.ok(likes(id).length);
  });

  api.post('/api/blessing_focus', {auth: true}, r => {
    const target = raw(r);
    if (!following(r.user.id, target)) col('blessingFollows').push({memberKey: r.user.id, targetKey: target});
    return api.ok(true);
  });

  api.post('/api/blessing_cancel_focus', {auth: true}, r => {
    const target = raw(r);
    s().blessingFollows = col('blessingFollows').filter(f => !(f.memberKey === r.user.id && f.targetKey === target));
    return api.ok(false);
  });

  // The members the requester follows; status 0 = following.
  api.post('/api/blessing_focus_list', {auth: true}, r => {
    const rows = col('blessingFollows').filter(f => f.memberKey === r.user.id).reverse().map(f => {
      const u = userOf(f.targetKey) || {};
      return {name: u.nickName || '', icon: abs(u.imageUrl), follower: f.targetKey, status: 0};
    });
    return api.page(rows, r.body);
  });

  api.post('/api/blessing_user_info', {auth: true}, r => {
    const u = userOf(raw(r));
    const posts = col('blessings').filter(b => b.memberKey === u.id);
    return api.ok({
      id: u.id, name: u.nickName || '', icon: abs(u.imageUrl),
      attentionNum: col('blessingFollows').filter(f => f.memberKey === u.id).length,
      fansNum: col('blessingFollows').filter(f => f.targetKey === u.id).length,
      likeNum: posts.reduce((n, b) => n + likes(b.id).length + (b.falseLikeNum || 0), 0),
      isAttention: following(r.user.id, u.id),
    });
  });

  api.post('/api/blessing_delete', {auth: true}, r => {
    const post = col('blessings').find(b => b.id === r.body.key);
    s().blessings = col('blessings').filter(b => b !== post);
    s().blessingLikes = col('blessingLikes').filter(l => l.blessingId !== post.id);
    s().blessingComments = col('blessingComments').filter(c => c.logKey !== post.id);
    return api.ok(post.id);
  });

  api.post('/api/blessing_share_add', {auth: true}, r => {
    const post = col('blessings').find(b => b.id === raw(r));
    post.shareNum = (post.shareNum || 0) + 1;
    return api.ok(post.shareNum);
  });

  api.post('/api/blessing_comment_add', {auth: true}, r => {
    const content = String(r.body.content || '').trim();
    if (!content) return api.fail('请输入评论内容');
    const c = {id: api.newId(), logKey: r.body.logKey, memberKey: r.user.id, content, time: now()};
    col('blessingComments').unshift(c);
    return api.ok(c);
  });

  // ---- publishing ----
  const template = key => col('blessingAudios').find(t => t.id === key);
  // Publishing with a template costs its loveScore from the heart account (type 2).
  const payTemplate = (user, t) => {
    const hearts = account(user.id, 2);
    if (hearts.usableBalance < t.loveScore) return false;
    hearts.usableBalance -= t.loveScore;
    if (t.loveScore > 0) record(user.id, 2, 2002, -t.loveScore, '赐福消费-' + t.content);
    return true;
  };

  // Two callers: the compose screen sends {type: 1 images | 2 video, imageUrls, videoUrl, voiceUrl
  // (music id), voiceName, templateKey, address, …}; the compose-complete screen sends
  // {memberKey, templateKey, imageUrl, imageKey, imageName, videoKey, content}.
  api.post('/api/blessing_compose', {auth: true}, r => {
    const b = r.body;
    const legacy = b.type === undefined;
    const t = b.templateKey ? template(b.templateKey) : null;
    const imageUrls = legacy ? b.imageUrl || '' : b.imageUrls || '';
    const videoUrl = legacy ? '' : b.videoUrl || '';
    if (!imageUrls && !videoUrl && !t) return api.fail('请选择图片或视频');
    if (t && !payTemplate(r.user, t)) return api.fail('爱心值不足，请先充值');
    const post = {
      id: api.newId(), memberKey: r.user.id, content: String(b.content || ''), videoUrl,
      // A video post's first image is its cover.
      imageUrls: videoUrl && !imageUrls ? s().blessingVideoCover : imageUrls,
      voiceUrl: t ? t.voiceList[0].voiceUrl : b.voiceUrl || '',
      voiceName: t ? t.content : b.voiceName || '', templateKey: t ? t.id : '', endUrl: t ? t.endUrl : '',
      address: b.address || '',
      auditionBegin: Number(b.auditionBegin) || 0, auditionEnd: Number(b.auditionEnd) || 0,
      shareNum: 0, falseLikeNum: 0, falseShareNum: 0, createTime: now(),
    };
    col('blessings').push(post);
    return api.ok(composedView(post));
  });

  const composedView = p => ({
    id: p.id, imageUrl: (p.imageUrls || '').split('&&')[0], content: p.content,
    synthesisUrl: p.templateKey ? p.voiceUrl : '',
  });

  api.post('/api/my_blessing', {auth: true}, r => {
    return api.ok(composedView(col('blessings').find(b => b.id === r.body.key)));
  });

  // ---- audio templates, default video ----
  api.post('/api/get_blessing_audio_list', {auth: true}, r => api.page(col('blessingAudios'), r.body));

  api.post('/api/get_blessing_audio', {auth: true}, r => api.ok(template(raw(r))));

  api.post('/api/get_default_blessing_video', () => api.ok(s().blessingDefaultVideo));

  // ---- music ----
  const coverView = list => (list || []).map(c => ({url: abs(c.url)}));
  api.post('/api/blessing_music_group', {auth: true}, () => api.list(col('blessingMusicGroups')));

  api.post('/api/blessing_music_type', {auth: true}, r => api.list(col('blessingMusicSheets')
    .filter(x => x.groupId === r.body.groupId)
    .map(x => ({sheetId: x.sheetId, sheetName: x.sheetName, cover: coverView(x.cover)}))));

  const musicView = m => ({
    musicId: m.musicId, musicName: m.musicName, duration: m.duration, auditionBegin: m.auditionBegin,
    auditionEnd: m.auditionEnd, artist: m.artist || [], composer: m.composer || [], cover: coverView(m.cover),
  });
  api.post('/api/blessing_music_list', {auth: true}, r => api.page(col('blessingMusic')
    .filter(m => m.sheetId === Number(r.body.sheetId)).map(musicView), r.body));

  api.post('/api/blessing_music_detail', {auth: true}, r => {
    const m = col('blessingMusic').find(x => x.musicId === r.body.musicId);
    return api.ok({fileUrl: abs(m.fileUrl)});
  });

  // ---- heart recharge ----
  // Hearts per yuan: rule RECHARGE_HEART (isInt 1: value as is, else value / 100).
  const heartRate = () => {
    const rule = col('rules').find(x => x.code === 'RECHARGE_HEART');
    if (!rule) return 0;
    return rule.isInt === 1 ? rule.value : Math.floor(rule.value / 100);
  };
  // The package whose price (heartNum / rate yuan, in whole fen) is the money paid, else money × rate.
  const heartsFor = money => {
    const rate = heartRate();
    const p = col('heartPackages').find(x => rate > 0 && Math.trunc(Math.round(x.heartNum / rate * 10000) / 100) === money);
    return p ? p.heartNum : Math.floor(money * rate / 100);
  };

  api.post('/api/confirm_recharge_order', {auth: true}, r => {
    const money = Number(r.body.money);
    const heartNum = heartsFor(money);
    const order = {id: api.newId(), memberKey: r.user.id, money, heartNum, title: r.body.title || '爱心值充值',
      status: 0, payChannel: 0, createTime: now()};
    col('rechargeOrders').push(order);
    return api.ok({id: order.id});
  });

  // 1 Alipay, 2 WeChat: the SDK payload; those orders stay unpaid (no payment service stands in).
  // Else (3) balance: the commission account pays at once.
  api.post('/api/submit_recharge_order', {auth: true}, r => {
    const order = col('rechargeOrders').find(o => o.id === r.body.key);
    const channel = Number(r.body.payChannel);
    const yuan = (order.money / 100).toFixed(2);
    if (channel === 1) {
      order.payChannel = 1;
      const biz = JSON.stringify({out_trade_no: order.id, total_amount: yuan, subject: order.title, product_code: 'QUICK_MSECURITY_PAY'});
      return api.ok({data: 'app_id=stand_in&method=alipay.trade.app.pay&charset=utf-8&timestamp=' +
        encodeURIComponent(now()) + '&biz_content=' + encodeURIComponent(biz)});
    }
    if (channel === 2) {
      order.payChannel = 2;
      const req = {appid: 'wx_stand_in', partnerid: '1900000001', prepayid: 'wx' + order.id, package: 'Sign=WXPay',
        noncestr: api.newId(), timestamp: String(Math.floor(Date.now() / 1000))};
      req.sign = crypto.createHash('md5').update(Object.keys(req).sort().map(k => k + '=' + req[k]).join('&')).digest('hex').toUpperCase();
      return api.ok(req);
    }
    const balance = account(r.user.id, 1);
    if (balance.usableBalance < order.money) return api.fail('佣金余额不足');
    balance.usableBalance -= order.money;
    account(r.user.id, 2).usableBalance += order.heartNum * 100;
    order.status = 1;
    order.payChannel = 3;
    record(r.user.id, 1, 2003, -order.money, order.title);
    record(r.user.id, 2, 2001, order.heartNum * 100, order.title);
    return api.ok(null);
  });
};
