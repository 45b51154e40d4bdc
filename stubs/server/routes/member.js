// Member tab, earnings, withdrawal, rights and contacts. Store collections (seed/member.json):
// capitalRecords {memberKey, type (account 1..4), recType, money (fen, signed), remark, createTime},
// platformAwards {memberKey (who gets it), sourceKey (whose purchase gave it), money, createTime},
// withdrawals and memberUpgrades (made here). Seed records may give daysAgo + time instead of createTime,
// so that "today" and "the last 7 days" always hold data. Users (parentKey = inviter) and accounts are
// the tools area's collections.
'use strict';

// recType of the profit records (account 4) and the figures of MEMBER_PROFIT_STATISTICS they make.
const PAY_COMMISSION = 1001, CHILD_PAY_COMMISSION = 1002, BUY_LOVE = 1003, SHARE_COMMISSION = 1004, CHILD_BUY_LOVE = 1005;
const WITHDRAW = 1006;

module.exports = api => {
  const store = () => api.store;
  const pad = n => String(n).padStart(2, '0');
  const day = d => `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())}`;
  const format = d => `${day(d)} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
  // The app sends "yyyy-MM-dd HH:mm:ss", the custom range unpadded "yyyy-M-d HH:mm:ss"; null = no bound.
  const parse = t => {
    const m = t && /^(\d{4})-(\d{1,2})-(\d{1,2})(?:\s+(\d{1,2}):(\d{1,2}):(\d{1,2}))?/.exec(String(t));
    return m ? new Date(+m[1], m[2] - 1, +m[3], +(m[4] || 0), +(m[5] || 0), +(m[6] || 0)) : null;
  };
  const when = r => {
    if (r.createTime) return parse(r.createTime);
    const d = new Date();
    const [h, mi, s] = (r.time || '00:00:01').split(':').map(Number);
    d.setDate(d.getDate() - (r.daysAgo || 0));
    d.setHours(h, mi, s, 0);
    return d;
  };
  const inRange = (r, body) => {
    const t = when(r), start = parse(body.startTime), end = parse(body.endTime);
    return (!start || t >= start) && (!end || t <= end);
  };
  const newestFirst = list => list.slice().sort((a, b) => when(b) - when(a));
  const absolute = api.absolute;
  const userById = id => store().users.find(u => u.id === String(id)) || null;
  const account = (memberKey, type) => store().accounts.find(a => a.memberKey === memberKey && a.type === type);
  const recTypes = body => (Array.isArray(body.recTypes) ? body.recTypes : []).map(Number);

  const sum = (list, types) => list.filter(r => types.includes(r.recType)).reduce((n, r) => n + r.money, 0);

  // {startTime, endTime} -> the user's profit (account 4 records, platform awards) in that range.
  api.post('/api/member_profit_statistics', {auth: true}, r => {
    const records = store().capitalRecords.filter(c => c.memberKey === r.user.id && c.type === 4 && inRange(c, r.body));
    const payCommission = sum(records, [PAY_COMMISSION]), childPayCommission = sum(records, [CHILD_PAY_COMMISSION]);
    const buyLove = sum(records, [BUY_LOVE]), shareCommission = sum(records, [SHARE_COMMISSION]);
    const childBuyLove = sum(records, [CHILD_BUY_LOVE]);
    const platformAward = store().platformAwards.filter(p => p.memberKey === r.user.id && inRange(p, r.body))
      .reduce((n, p) => n + p.money, 0);
    return api.ok({
      totalRevenue: payCommission + childPayCommission + buyLove + shareCommission + childBuyLove,
      promotionEarnings: payCommission + shareCommission,
      lovesAward: buyLove + childBuyLove,
      payCommission, childPayCommission, buyLove, shareCommission, childBuyLove, platformAward,
    });
  });

  // No body -> the user's orders: all, bought today (orderType 2), promoted today (orderType 1).
  api.post('/api/member_order_statistics', {auth: true}, r => {
    const orders = (store().orders || []).filter(o => o.memberKey === r.user.id);
    const today = day(new Date());
    const todays = type => orders.filter(o => o.orderType === type && String(o.createTime).startsWith(today)).length;
    return api.ok({total: orders.length, todayBuy: todays(2), todayShare: todays(1)});
  });

  // {page, limit, parentKey} -> direct members of parentKey, newest first.
  api.post('/api/member_list', {auth: true}, r => {
    const parentKey = String(r.body.parentKey || r.user.id);
    const members = newestFirst(store().users.filter(u => u.parentKey === parentKey));
    return api.page(members.map(u => ({imageUrl: absolute(u.imageUrl), nickName: u.nickName,
      memberType: u.memberType, createTime: u.createTime})), r.body);
  });

  // {memberKey, name, phone, email, memberType 4|5} -> the application is kept for review.
  api.post('/api/member_upgrade', {auth: true}, r => {
    const {name, phone, email} = r.body;
    const memberType = Number(r.body.memberType);
    const application = {id: api.newId(), memberKey: r.user.id, name, phone: String(phone), email, memberType,
      status: 0, createTime: format(new Date())};
    store().memberUpgrades.push(application);
    return api.ok(null);
  });

  // {startTime, endTime, recTypes} -> one row per day of the range, oldest first, money of those recTypes.
  api.post('/api/profit_detail_list', {auth: true}, r => {
    const start = parse(r.body.startTime), end = parse(r.body.endTime);
    const types = recTypes(r.body);
    const records = store().capitalRecords.filter(c => c.memberKey === r.user.id && c.type === 4
      && types.includes(c.recType) && inRange(c, r.body));
    const rows = [];
    for (const d = new Date(start.getFullYear(), start.getMonth(), start.getDate()); d <= end; d.setDate(d.getDate() + 1)) {
      const date = day(d);
      rows.push({dateTime: date, money: records.filter(c => day(when(c)) === date).reduce((n, c) => n + c.money, 0)});
    }
    return api.list(rows);
  });

  // {page, limit} -> the user's platform awards with the member each came from, newest first.
  api.post('/api/platform_award', {auth: true}, r => {
    const awards = newestFirst(store().platformAwards.filter(p => p.memberKey === r.user.id));
    return api.page(awards.map(p => {
      const source = userById(p.sourceKey) || {};
      return {imageUrl: absolute(source.imageUrl), nickName: source.nickName || '', memberType: source.memberType || 0,
        createTime: format(when(p)), money: p.money};
    }), r.body);
  });

  // {page, limit, recTypes, type} -> the user's records of account `type` with those recTypes, newest first.
  api.post('/api/capital_record_list', {auth: true}, r => {
    const types = recTypes(r.body);
    const type = Number(r.body.type);
    const records = newestFirst(store().capitalRecords.filter(c => c.memberKey === r.user.id
      && (!type || c.type === type) && (!types.length || types.includes(c.recType))));
    return api.page(records.map(c => ({remark: c.remark, money: c.money, createTime: format(when(c))})), r.body);
  });

  // {money (fen), channel 1 Alipay | 2 WeChat} -> the commission balance (account 1) pays it out.
  api.post('/api/apply_withdraw', {auth: true}, r => {
    const money = Number(r.body.money), channel = Number(r.body.channel);
    if (!Number.isInteger(money) || money <= 0) return api.fail('提现金额有误');
    const balance = account(r.user.id, 1);
    if (!balance || balance.usableBalance < money) return api.fail('可提现余额不足');
    balance.usableBalance -= money;
    const now = format(new Date());
    store().capitalRecords.push({memberKey: r.user.id, type: 1, recType: WITHDRAW, money: -money,
      remark: channel === 1 ? '提现到支付宝' : '提现到微信', createTime: now});
    store().withdrawals.push({id: api.newId(), memberKey: r.user.id, money, channel, status: 0, createTime: now});
    return api.ok(null);
  });

  // {openId} (the Alipay user_id) -> bound to the user.
  api.post('/api/bind_alipay', {auth: true}, r => {
    r.user.aliPayOpenId = String(r.body.openId);
    return api.ok(null);
  });

  // {code} -> the stand-in's WeChat exchange (as auth_wx: openId = "oWX_" + code), bound to the user.
  api.post('/api/bind_wx', {auth: true}, r => {
    r.user.wxOpenId = 'oWX_' + r.body.code;
    return api.ok(r.user.wxOpenId);
  });

  // Raw body = a user id -> that user's inviter and nearest partner (memberType 4 or 5) up the chain.
  api.post('/api/my_contacts', {auth: true}, r => {
    const me = userById(r.text.trim()) || r.user;
    const view = u => u && {nickName: u.nickName, memberType: u.memberType, weChatNumber: u.weChatNumber || '',
      imageUrl: absolute(u.imageUrl)};
    const invitees = userById(me.parentKey);
    let highest = invitees;
    for (const seen = new Set(); highest && highest.memberType < 4 && !seen.has(highest.id); highest = userById(highest.parentKey)) {
      seen.add(highest.id);
    }
    return api.ok({invitees: view(invitees), highest: highest && highest.memberType >= 4 ? view(highest) : null});
  });
};
